/*
 * Robolectric tests for the native ad screens: the draw list and its detail page, the three-ad
 * list, a video ad in that list, and the movie ad that hides itself. Each test builds an activity,
 * lays out its views where rows are read, and checks text and visibility by view id. performClick
 * returns true only when a click listener ran, so assertClicks uses it to tell which views an ad
 * has bound. Looper time is advanced to reach the movie ad's timed hide.
 */
package com.torrino.mmeys.tl.demo;

import static com.torrino.mmeys.tl.demo.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.ListView;
import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /** NativeDrawListActivity lists five slots; tapping a row opens NativeDrawActivity with that row's id. */
    @Test
    public void drawListOpensTappedSlot() {
        Activity a = Robolectric.buildActivity(NativeDrawListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.ad_listView);
        lay(a.getWindow().getDecorView(), 800);
        // The second slot uses a different id; the other four use the same one.
        String[] ids = {"sjmad_test007", "sjmad_test014", "sjmad_test007", "sjmad_test007", "sjmad_test007"};
        assertEquals(5, list.getChildCount());
        for (int n = 0; n < 5; n++) {
            View row = list.getChildAt(n);
            assertFalse(text(row, android.R.id.text1).isEmpty());
            assertEquals(ids[n], text(row, android.R.id.text2));
            // The row is clicked at position n with item id n, as a tap on row n would be.
            list.performItemClick(row, n, n);
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(NativeDrawActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(ids[n], started.getStringExtra("sjm_adId"));
        }
    }

    /** NativeDrawActivity shows the ad's title and description, binds the pattern's click views and video, and unbinds them on destroy. */
    @Test
    public void drawShowsAdBindsAndDestroys() {
        // An image ad binds the download button and poster and leaves the media view empty.
        Activity image = draw("sjmad_test007").get();
        assertTitle(image, "Summer drinks", "Second cup half price");
        assertClicks(image, true, R.id.btn_download, R.id.img_poster);
        assertClicks(image, false, R.id.img_1, R.id.img_2, R.id.img_3);
        assertEquals(0, ((ViewGroup) image.findViewById(R.id.ad_mediaView)).getChildCount());
        // A video ad binds the download button and three images, not the poster, and puts one view
        // in the media view.
        ActivityController<NativeDrawActivity> c = draw("sjmad_test014");
        Activity video = c.get();
        assertTitle(video, "City run trailer", "Watch the new season");
        assertClicks(video, true, R.id.btn_download, R.id.img_1, R.id.img_2, R.id.img_3);
        assertClicks(video, false, R.id.img_poster);
        ViewGroup media = video.findViewById(R.id.ad_mediaView);
        assertEquals(1, media.getChildCount());
        // Destroying the activity must remove every click listener and empty the media view.
        c.pause().stop().destroy();
        assertClicks(video, false, R.id.btn_download, R.id.img_1, R.id.img_2, R.id.img_3);
        assertEquals(0, media.getChildCount());
    }

    /** NativeDrawssActivity shows three native ads, each with title, description, poster and a clickable download. */
    @Test
    public void drawssShowsThreeAds() {
        NativeDrawssActivity a = Robolectric.buildActivity(NativeDrawssActivity.class).setup().get();
        lay(a.listView, 2000);
        assertEquals(3, a.listView.getChildCount());
        for (int n = 0; n < 3; n++) {
            View row = a.listView.getChildAt(n);
            assertEquals("Summer drinks", text(row, R.id.text_title));
            assertEquals("Second cup half price", text(row, R.id.text_desc));
            assertEquals(View.VISIBLE, row.findViewById(R.id.img_poster).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.ad_mediaView).getVisibility());
            // performClick is true only when the download button has a click listener bound.
            assertTrue(row.findViewById(R.id.btn_download).performClick());
        }
    }

    /** In the native list a video ad's row shows its media view with the video bound in it. */
    @Test
    public void drawssShowsVideoMedia() {
        NativeDrawssActivity a = Robolectric.buildActivity(NativeDrawssActivity.class).setup().get();
        // The loaded list replaces the adapter's data, and notifyDataSetChanged runs right after
        // loadAd, so the new row shows only if the listener has already run by then.
        new SjmNativeAdList(a, "sjmad_test014", new SjmNativeAdListListener() {
            public void onSjmNativeAdLoaded(List<SjmNativeAdData> list) { a.adapter.setAdData(list); }
            public void onSjmAdError(SjmAdError error) { }
        }).loadAd(1);
        a.adapter.notifyDataSetChanged();
        lay(a.listView, 2000);
        ViewGroup media = a.listView.getChildAt(0).findViewById(R.id.ad_mediaView);
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(1, media.getChildCount());
    }

    /** The movie ad shows on start, hides when done or skipped, and Load replaces it with one fresh ad. */
    @Test
    public void movieShowsHidesAndReloads() {
        Activity a = Robolectric.buildActivity(NativeMoiveDrawActivity.class).setup().get();
        ViewGroup box = a.findViewById(R.id.nativeAdContainer);
        View load = a.findViewById(R.id.load_ad_button);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        View first = box.getChildAt(0);
        // Three seconds on, the first ad is still the child until Load replaces it.
        idle(3000);
        load.performClick();
        assertEquals(1, box.getChildCount());
        assertNotSame(first, box.getChildAt(0));
        // Still visible 2.5 s after the reload, gone by 5 s, so the ad hides between those two
        // times.
        idle(2500);
        assertEquals(View.VISIBLE, box.getVisibility());
        idle(2500);
        assertEquals(View.GONE, box.getVisibility());
        load.performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        // Skip hides the box at once, without waiting for the ad to end.
        byText(box, "Skip").performClick();
        assertEquals(View.GONE, box.getVisibility());
    }

    private static ActivityController<NativeDrawActivity> draw(String id) {
        return Robolectric.buildActivity(NativeDrawActivity.class, new Intent().putExtra("sjm_adId", id)).setup();
    }

    private static void assertTitle(Activity a, String title, String desc) {
        assertEquals(title, text(a, R.id.text_title));
        assertEquals(desc, text(a, R.id.text_desc));
    }

    private static void assertClicks(Activity a, boolean bound, int... ids) {
        // The resource entry name is the failure message, so a failed check names the view;
        // performClick reports whether a click listener ran.
        for (int id : ids) assertEquals(a.getResources().getResourceEntryName(id), bound, a.findViewById(id).performClick());
    }
}
