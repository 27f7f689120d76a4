/*
 * Robolectric tests for the main screen's reward button and the reward, interstitial, full-screen
 * video and voice demo activities. Ads show in dialogs and are driven with tap, which clicks a
 * view by its text in the latest dialog. Status lines are compared through log, which strips each
 * line's text after its colon, so only the order of callbacks is checked. StandInAd.NO_FILL makes
 * named sources fail and is cleared after every test.
 */
package com.torrino.mmeys.tl.demo;

import static com.torrino.mmeys.tl.demo.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.b.StandInAd;


import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    /**
     * STATUS is the status id the interstitial and full-screen activities share; R_STATUS belongs
     * to the reward and voice activities.
     */
    static final int STATUS = R.id.banner_load_ad_status, R_STATUS = R.id.reward_load_ad_status;

    @After
    public void clearNoFill() {
        // NO_FILL is static, so a name left in it would make later tests fail to fill.
        StandInAd.NO_FILL.clear();
    }

    /** A volume key reveals the reward button; each tap plays the video and counts it, kept over a restart; a failed load frees it. */
    @Test
    public void mainRewardButtonPlaysAndCounts() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView b = a.findViewById(R.id.myclickad);
        // The button starts hidden; a volume-up key press sent straight to onKeyDown shows it.
        assertEquals(View.GONE, b.getVisibility());
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(View.VISIBLE, b.getVisibility());
        for (int n = 1; n <= 2; n++) {
            b.performClick();
            assertEquals("点击广告-当日次数：" + n, b.getText().toString());
            // The button is enabled again after each play, and each play's dialog is closed before
            // the next tap.
            assertTrue(b.isEnabled());
            tap("Close");
        }
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        b = a.findViewById(R.id.myclickad);
        // A fresh MainActivity still reads 2, so the count outlives the activity.
        assertEquals("点击广告-当日次数：2", b.getText().toString());
        StandInAd.NO_FILL.add("reward_main");
        b.performClick();
        // A load that fails leaves the count at 2 and the button enabled.
        assertEquals("点击广告-当日次数：2", b.getText().toString());
        assertTrue(b.isEnabled());
    }

    /** RewardList opens both reward ids; RewardVideo loads, shows, rewards and closes, and reports an unknown id. */
    @Test
    public void rewardVideoLoadsShowsRewardsCloses() {
        Activity a = Robolectric.buildActivity(RewardListActivity.class).setup().get();
        click(a, R.id.splash_load_ad_gtd);
        // The first button launches sjmad_test001, the second sjmad_test010, whose intent then
        // starts RewardVideoActivity here.
        assertEquals("sjmad_test001", shadowOf(a).getNextStartedActivity().getStringExtra("sjm_adId"));
        click(a, R.id.splash_load_ad_tt);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("sjmad_test010", i.getStringExtra("sjm_adId"));
        a = Robolectric.buildActivity(RewardVideoActivity.class, i).setup().get();
        click(a, R.id.reward_load_ad_display);
        // Display before a load opens no dialog.
        assertNull(dialog());
        click(a, R.id.reward_load_ad);
        assertEquals("\nonSjmAdLoad:\nonSjmAdVideoCached:", log(a, R_STATUS));
        click(a, R.id.reward_load_ad_display);
        assertNotNull(byText(dialog().getWindow().getDecorView(), "reward_test010"));
        // 5 s of play lets the video complete and reward before Close, which gives the order of
        // the last three lines.
        idle(5000);
        tap("Close");
        assertEquals("\nonSjmAdLoad:\nonSjmAdVideoCached:\nonSjmAdShow:\nonSjmAdExpose:\nonSjmAdVideoComplete:"
                + "\nonSjmAdReward:\nonSjmAdClose:", log(a, R_STATUS));
        a = Robolectric.buildActivity(RewardVideoActivity.class, new Intent().putExtra("sjm_adId", "x")).setup().get();
        click(a, R.id.reward_load_ad);
        // Read raw, not through log, so the error's code and message are checked.
        assertEquals("\nonSjmAdError:999999-未找到广告位", ((TextView) a.findViewById(R_STATUS)).getText().toString());
    }

    /** Interstitial: show does nothing before a load; loaded, it shows, takes a click and closes. */
    @Test
    public void interstitialLoadsShowsClicksCloses() {
        Activity a = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        click(a, R.id.load_ad_show);
        // Show before a load gives no dialog.
        assertNull(dialog());
        click(a, R.id.load_ad_01);
        assertEquals("\nonSjmAdLoaded:", log(a, STATUS));
        click(a, R.id.load_ad_show);
        // Tapping the ad's own text is the click; Close then closes it.
        tap("interstitial_test004");
        tap("Close");
        assertEquals("\nonSjmAdLoaded:\nonSjmAdShow:\nonSjmAdClicked:\nonSjmAdClosed:", log(a, STATUS));
    }

    /** Full-screen video: load caches it, show plays it to completion, Close closes it. */
    @Test
    public void fullScreenVideoLoadsPlaysCloses() {
        Activity a = Robolectric.buildActivity(FullScreenVideoActivity.class).setup().get();
        click(a, R.id.load_ad_01);
        assertEquals("\nonSjmAdLoaded:\nonSjmAdVideoCached:", log(a, STATUS));
        click(a, R.id.load_ad_show);
        assertNotNull(byText(dialog().getWindow().getDecorView(), "fullvideo_test006"));
        idle(5000);
        tap("Close");
        assertEquals("\nonSjmAdLoaded:\nonSjmAdVideoCached:\nonSjmAdShow:\nonSjmAdVideoComplete:\nonSjmAdClosed:",
                log(a, STATUS));
    }

    /** With no source filled, the full-screen video reports one error and show plays nothing. */
    @Test
    public void fullScreenVideoWithoutFillShowsNothing() {
        StandInAd.NO_FILL.add("fullvideo_test006");
        Activity a = Robolectric.buildActivity(FullScreenVideoActivity.class).setup().get();
        click(a, R.id.load_ad_01);
        click(a, R.id.load_ad_show);
        // Load and show with no fill leave a single show error and no load line.
        assertEquals("\nonSjmAdShowError:", log(a, STATUS));
        assertNull(dialog());
    }

    /** Voice ad: display does nothing before a load; loaded, its page pays the computed reward per read and closes. */
    @Test
    public void voiceAdLoadsReadsRewardsCloses() {
        Activity a = Robolectric.buildActivity(VoliceActivity.class).setup().get();
        click(a, R.id.reward_load_ad_display);
        assertNull(dialog());
        click(a, R.id.reward_load_ad);
        // Voice callbacks write no colon, so log leaves them whole, reward figures included.
        assertEquals("\nonSjmAdLoad", log(a, R_STATUS));
        click(a, R.id.reward_load_ad_display);
        tap("Read");
        tap("Close");
        assertEquals("\nonSjmAdLoad\nonSjmAdShow\nonSjmVoiceComplete\nonSjmAdSuccess.reward=6000,stepNum=1\nonSjmAdClose",
                log(a, R_STATUS));
    }

    private static String log(Activity a, int id) {
        // For example, the text \nonSjmAdLoad:abc\nonSjmAdShow:x becomes
        // \nonSjmAdLoad:\nonSjmAdShow:, while lines without a colon are kept as they are.
        return ((TextView) a.findViewById(id)).getText().toString().replaceAll(":[^\n]*", ":");
    }

    private static Dialog dialog() {
        // The dialog Robolectric last recorded, or null if none; it may already be dismissed, so
        // tap checks that it is showing.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view with the text in the showing dialog and lets the main looper run. */
    private static void tap(String text) {
        assertTrue(dialog().isShowing());
        byText(dialog().getWindow().getDecorView(), text).performClick();
        // idle(0) runs the main looper's tasks that are already due without moving the clock.
        idle(0);
        // The dialog must be closed after a Close tap and still showing after any other tap.
        assertEquals(text.equals("Close"), !dialog().isShowing());
    }
}
