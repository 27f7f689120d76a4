/*
 * Robolectric tests for the banner, native express, feed list and full-screen feed video screens,
 * driven through clicks, scrolls and looper time. The feed tests use LoadMoreRecyclerView: a
 * scroll that brings its footer into view starts one load, and setLoadingFinish or setLoadingError
 * allows the next. StandInAd.NO_FILL holds ad ids that should fail to load, and is emptied after
 * each test. assertFeed and tip read the feed's laid-out children; assertResumedRows hooks each
 * feed video ad's listener, so it can compare the view each ad shows with the view placed in its
 * row.
 */
package com.torrino.mmeys.tl.demo;

import static com.torrino.mmeys.tl.demo.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.torrino.mmeys.tl.Adapter.ExpressFeedFullListViewAdapter;
import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;
import com.torrino.sjmsdk.b.StandInAd;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedAdsTest {
    @After
    public void clearNoFill() { StandInAd.NO_FILL.clear(); }

    /** The banner list opens BannerActivity: it loads, shows, clicks and closes a banner; an unknown id says so. */
    @Test
    public void bannerLoadsClicksAndCloses() {
        BannerListActivity list = Robolectric.buildActivity(BannerListActivity.class).setup().get();
        list.findViewById(R.id.splash_load_ad_gtd).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sjmad_test003", intent.getStringExtra("sjm_adId"));
        Activity a = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        ViewGroup box = a.findViewById(R.id.bannerContainer);
        a.findViewById(R.id.banner_load_ad).performClick();
        assertEquals(1, box.getChildCount());
        // The status text gains a newline and a callback name for each callback, so the order of
        // calls is part of the check.
        assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:", text(a, R.id.banner_load_ad_status));
        byText(box, "banner_test003_a").performClick();
        byText(box, "Close").performClick();
        assertEquals(0, box.getChildCount());
        assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:\nonSjmAdClicked:\nonSjmAdClosed:", text(a, R.id.banner_load_ad_status));
        // An id with no ad slot gets one onSjmAdShowError line with code 999999 and no
        // onSjmAdLoaded.
        a = Robolectric.buildActivity(BannerActivity.class, new Intent().putExtra("sjm_adId", "sjmad_none")).setup().get();
        a.findViewById(R.id.banner_load_ad).performClick();
        assertEquals("\nonSjmAdShowError:999999-未找到广告位", text(a, R.id.banner_load_ad_status));
    }

    /** Each tap of load_ad_01 adds a 340 dp wide express ad and logs it loaded and shown. */
    @Test
    public void nativeExpressAddsAnAdPerTap() {
        Activity a = Robolectric.buildActivity(NativeExpressActivity.class).setup().get();
        a.findViewById(R.id.load_ad_01).performClick();
        a.findViewById(R.id.load_ad_01).performClick();
        lay(a.getWindow().getDecorView(), 800);
        ViewGroup box = a.findViewById(R.id.list_adContainer);
        assertEquals(2, box.getChildCount());
        // The expected width in pixels is 340 dp times the display density, truncated; at density
        // 1 that is 340.
        int width = (int) (340 * a.getResources().getDisplayMetrics().density);
        for (int n = 0; n < 2; n++) assertEquals(width, box.getChildAt(n).getWidth());
        assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:\nonSjmAdLoaded:\nonSjmAdShow:", text(a, R.id.banner_load_ad_status));
    }

    /** After 0.5 s the feed shows 15 rows, the express ad and the footer; each scroll to the footer adds a batch. */
    @Test
    public void feedShowsRowsAdFooterAndLoadsMore() {
        // The time is taken before setup so that the idle below stops 1 ms short of 0.5 s after
        // the start, when only the footer is in the adapter.
        long start = SystemClock.uptimeMillis();
        Activity a = Robolectric.buildActivity(TestFeedRecyclerActivity.class).setup().get();
        LoadMoreRecyclerView list = a.findViewById(R.id.feed_list);
        idle(start + 499 - SystemClock.uptimeMillis());
        assertEquals(1, list.getAdapter().getItemCount());
        // One more millisecond reaches 0.5 s and the first batch arrives.
        idle(1);
        assertFeed(list, 1);
        for (int batches = 2; batches <= 3; batches++) {
            lay(list, 800);
            // The large scroll ends at the footer, so onScrolled sees a nonzero dy with the footer
            // as the last child and starts a load.
            list.scrollBy(0, 100000);
            assertEquals("加载中...", tip(list));
            // Running what is due on the looper completes the load started by the scroll.
            idle(0);
            assertFeed(list, batches);
        }
    }

    /** LoadMoreRecyclerView loads when its footer scrolls in, one load at a time, again after finish or error. */
    @Test
    public void loadMoreRunsOneLoadAtATime() {
        LoadMoreRecyclerView list = feed();
        // A one-element array, because a lambda can change an array element but not a local
        // variable.
        int[] loads = {0};
        list.setLoadMoreListener(() -> loads[0]++);
        // The first batch fills more than the 800 px height, so a 10 px scroll does not bring the
        // footer in.
        list.scrollBy(0, 10);
        assertEquals(0, loads[0]);
        list.scrollBy(0, 100000);
        assertEquals(1, loads[0]);
        assertEquals("加载中...", tip(list));
        // Still loading, so this scroll is ignored even though the footer stays in view.
        list.scrollBy(0, -10);
        assertEquals(1, loads[0]);
        list.setLoadingFinish();
        list.scrollBy(0, 10);
        assertEquals(2, loads[0]);
        // The error clears the loading flag, so the next scroll with the footer in view starts the
        // third load.
        list.setLoadingError();
        assertEquals("加载失败，请重试", tip(list));
        list.scrollBy(0, -10);
        assertEquals(3, loads[0]);
    }

    /** A feed ad that fails to load shows the retry text in the footer. */
    @Test
    public void feedAdErrorShowsRetryInFooter() {
        LoadMoreRecyclerView list = feed();
        // The feed ad's id is in NO_FILL before the scroll, so the load it starts meets a failing
        // ad.
        StandInAd.NO_FILL.add("express_test005");
        list.scrollBy(0, 100000);
        assertEquals("加载失败，请重试", tip(list));
    }

    /** Leaving the feed before 0.5 s drops its first request. */
    @Test
    public void feedFirstRequestDroppedOnDestroy() {
        ActivityController<TestFeedRecyclerActivity> c = Robolectric.buildActivity(TestFeedRecyclerActivity.class).setup();
        LoadMoreRecyclerView list = c.get().findViewById(R.id.feed_list);
        // The activity is destroyed before its delayed first request runs.
        c.pause().stop().destroy();
        idle(1000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Three feed videos render one per row, onResume reaches each, and the ListView adapter shows them too. */
    @Test
    public void feedVideosRenderResumeAndList() {
        ActivityController<ExpressFeedFullVideoActivity> c = Robolectric.buildActivity(ExpressFeedFullVideoActivity.class).setup();
        ExpressFeedFullVideoActivity a = c.get();
        lay(a.listView, 800);
        assertResumedRows(c, a.listView);
        ListView lv = new ListView(a);
        // The adapter gets a copy of the activity's ad list, so the ListView shows the same three
        // ads.
        ExpressFeedFullListViewAdapter adapter = new ExpressFeedFullListViewAdapter(a, new ArrayList<>(a.ad_lists));
        lv.setAdapter(adapter);
        a.setContentView(lv);
        lay(a.getWindow().getDecorView(), 800);
        assertResumedRows(c, lv);
        ViewGroup row = (ViewGroup) lv.getChildAt(0);
        View old = row.getChildAt(0);
        // Passing row as convertView must return that row with its one child swapped for ad 1's
        // view.
        assertSame(row, adapter.getView(1, row, lv));
        assertEquals(1, row.getChildCount());
        assertNotSame(old, row.getChildAt(0));
    }

    /** Row n's list_adContainer holds just the view ad n shows when the activity resumes. */
    private static void assertResumedRows(ActivityController<ExpressFeedFullVideoActivity> c, ViewGroup list) {
        View[] shown = new View[3];
        for (int n = 0; n < 3; n++) {
            // A copy of n, since the anonymous listener can only capture effectively final locals.
            int k = n;
            c.get().ad_lists.get(n).setExpressInteractionListener(new SjmExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener() {
                public void onAdShow(View v, int type) { shown[k] = v; }
                public void onAdClicked(View v, int type) { }
                public void onRenderSuccess(View v, float w, float h) { }
                public void onRenderFail(View v, SjmAdError e) { }
            });
        }
        // Pausing and resuming runs the activity's onResume, which should make each ad report the
        // view it shows through onAdShow.
        c.pause().resume();
        assertEquals(3, list.getChildCount());
        for (int n = 0; n < 3; n++) {
            ViewGroup row = list.getChildAt(n).findViewById(R.id.list_adContainer);
            assertEquals(1, row.getChildCount());
            assertSame(row.getChildAt(0), shown[n]);
        }
    }

    private static LoadMoreRecyclerView feed() {
        Activity a = Robolectric.buildActivity(TestFeedRecyclerActivity.class).setup().get();
        idle(500);
        LoadMoreRecyclerView list = a.findViewById(R.id.feed_list);
        lay(list, 800);
        return list;
    }

    /** All rows laid out: per batch 15 numbered rows then the ad, and the footer last. */
    private static void assertFeed(LoadMoreRecyclerView list, int batches) {
        // A 5000 px height lays out every row, so child index equals adapter position.
        lay(list, 5000);
        // Each batch is 16 children, 15 rows and the ad; with two batches that is 32 plus the
        // footer, 33.
        assertEquals(batches * 16 + 1, list.getChildCount());
        for (int n = 0; n < batches * 16; n++) {
            View row = list.getChildAt(n);
            // Index 15 of each batch is the ad; other rows are numbered by their child index, so
            // child 16 reads "RecyclerView item 16".
            if (n % 16 == 15) assertNotNull(byText(row.findViewById(R.id.feed_container), "express_test005"));
            else assertEquals("RecyclerView item " + n, text(row, R.id.tv));
        }
        assertTrue(list.getChildAt(batches * 16) instanceof LoadMoreView);
    }

    private static String tip(ViewGroup list) {
        for (int n = 0; n < list.getChildCount(); n++) {
            // Gives the first laid-out footer's tip text, or null when no footer is laid out.
            if (list.getChildAt(n) instanceof LoadMoreView) return text(list.getChildAt(n), R.id.load_more_tip);
        }
        return null;
    }
}
