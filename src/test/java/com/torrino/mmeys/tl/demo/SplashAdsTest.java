package com.torrino.mmeys.tl.demo;

import static com.torrino.mmeys.tl.demo.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrino.mmeys.tl.R;
import com.torrino.mmeys.tl.my.KaiPingActivity;
import com.torrino.sjmsdk.ad.SjmBannerAd;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.b.StandInAd;


import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    /**
     * Ids of the splash status text, which gathers one line per callback, and of the container the
     * splash ad view goes into.
     */
    static final int S = R.id.splash_load_ad_status, BOX = R.id.splash_container;

    @After
    public void clearNoFill() {
        // NO_FILL is static and shared by every test in the run, so it is emptied after each one.
        StandInAd.NO_FILL.clear();
    }

    /** KaiPing shows the splash after 2 s and closes itself when the countdown is over. */
    @Test
    public void kaiPingShowsSplashThenCloses() {
        Activity a = Robolectric.buildActivity(KaiPingActivity.class).setup().get();
        // Checked at 1 s and again at 2 s, so the splash appears after 1 s and by 2 s; the next 5
        // s cover its countdown.
        idle(1000);
        assertNull(find(a, R.id.kaiping_container, "splash_kaiping"));
        idle(1000);
        assertNotNull(find(a, R.id.kaiping_container, "splash_kaiping"));
        assertFalse(a.isFinishing());
        idle(5000);
        assertTrue(a.isFinishing());
    }

    /** SplashList opens the TT splash at start and each button's splash; the click button counts taps and opens none. */
    @Test
    public void splashListOpensSplashesAndCountsTaps() {
        // Seeds a count of 4 stamped now, so the tap button shows 4, 5 and 6 before three taps and
        // stores 7 after them.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putInt("count", 4)
                .putLong("lastTime", System.currentTimeMillis()).commit();
        Activity a = Robolectric.buildActivity(SplashListActivity.class).setup().get();
        // Each opened() call takes the next started activity, so starts are checked in order:
        // first the one from start-up, then one per button.
        assertEquals("sjmad_test009", opened(a));
        click(a, R.id.splash_load_ad_gtd);
        assertEquals("sjmad_test002", opened(a));
        click(a, R.id.splash_load_ad_tt);
        assertEquals("sjmad_test009", opened(a));
        for (int n = 4; n <= 6; n++) {
            assertEquals("点击广告-当日次数：" + n, text(a, R.id.clickad));
            idle(1000);
            click(a, R.id.clickad);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        assertEquals(7, a.getSharedPreferences("app", 0).getInt("count", 0));
    }

    /** SplashActivity shows either platform's splash, logs load, show, click and dismissal, then closes. */
    @Test
    public void splashShowsLogsAndCloses() {
        for (String[] c : new String[][] {{"sjmad_test002", "splash_test002_a"}, {"sjmad_test009", "splash_test009"}}) {
            Activity a = splash(c[0]);
            // Nothing shows at once; after 1 s the ad has loaded and shown.
            assertNull(find(a, BOX, c[1]));
            idle(1000);
            assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:", text(a, S));
            find(a, BOX, c[1]).performClick();
            assertFalse(a.isFinishing());
            idle(5000);
            assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:\nonSjmAdClicked:\nonSjmAdDismissed:", text(a, S));
            // On dismissal the container is emptied and the activity finishes.
            assertEquals(0, ((ViewGroup) a.findViewById(BOX)).getChildCount());
            assertTrue(a.isFinishing());
        }
        // An unknown id logs a single error, then the activity finishes.
        Activity a = splash("sjmad_nosuch");
        idle(1000);
        assertEquals("\nonSjmAdError:未找到广告位", text(a, S));
        assertTrue(a.isFinishing());
        a = splash("sjmad_test002");
        click(a, R.id.splash_load_ad_display);
        // The display button turns itself off after a press and leaves the screen open; the close
        // button then finishes it.
        assertFalse(a.findViewById(R.id.splash_load_ad_display).isEnabled());
        assertFalse(a.isFinishing());
        click(a, R.id.splash_load_ad_close);
        assertTrue(a.isFinishing());
    }

    /** A splash source with no fill gives way to the next; with none filled one error comes and nothing shows. */
    @Test
    public void splashFailsOverToNextSource() {
        StandInAd.NO_FILL.add("splash_test002_a");
        Activity a = splash("sjmad_test002");
        idle(1000);
        // With source a unfilled, source b shows and the log holds no error line.
        assertNotNull(find(a, BOX, "splash_test002_b"));
        assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:", text(a, S));
        StandInAd.NO_FILL.add("splash_test002_b");
        a = splash("sjmad_test002");
        idle(1000);
        // With both sources unfilled the container stays empty and one error line is logged.
        assertEquals(0, ((ViewGroup) a.findViewById(BOX)).getChildCount());
        assertEquals("\nonSjmAdError:no fill", text(a, S));
    }

    /** A banner source with no fill gives way to the next, in the container it was built with too; with none filled one error comes and nothing shows. */
    @Test
    public void bannerFailsOverToNextSource() {
        StandInAd.NO_FILL.add("banner_test003_a");
        Activity a = banner();
        assertNotNull(find(a, R.id.bannerContainer, "banner_test003_b"));
        assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:", text(a, R.id.banner_load_ad_status));
        FrameLayout box = new FrameLayout(a);
        // A banner built with its own FrameLayout must put the fallback ad there, not in the
        // activity's container.
        new SjmBannerAd(a, "sjmad_test003", (SjmBannerAdListener) a, box).loadAD();
        assertNotNull(byText(box, "banner_test003_b"));
        StandInAd.NO_FILL.add("banner_test003_b");
        a = banner();
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals("\nonSjmAdShowError:999998-no fill", text(a, R.id.banner_load_ad_status));
    }

    private static Activity banner() {
        // The sjm_adId extra picks the ad position the activity loads.
        Intent i = new Intent().putExtra("sjm_adId", "sjmad_test003");
        Activity a = Robolectric.buildActivity(BannerActivity.class, i).setup().get();
        click(a, R.id.banner_load_ad);
        return a;
    }

    private static Activity splash(String adId) {
        return Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("sjm_adId", adId)).setup().get();
    }

    private static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Each started activity must be SplashActivity; its sjm_adId extra is returned.
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("sjm_adId");
    }

    private static View find(Activity a, int id, String text) {
        return byText(a.findViewById(id), text);
    }
}
