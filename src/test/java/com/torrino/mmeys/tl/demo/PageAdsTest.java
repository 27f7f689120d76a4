/*
 * Robolectric tests for five page-style ad jobs: content pages, an H5 page, a game task wall and a
 * news page. Most pages open as dialogs, so views, pageText, first and all read the newest
 * dialog's window, depth first. listen builds a proxy listener for any listener interface that
 * stores each call's arguments in heard by method name, so a test checks a callback was made and
 * reads what it passed. click and idle run the main looper after each action so posted work has
 * happened before the checks.
 */
package com.torrino.mmeys.tl.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.ad.*;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PageAdsTest {
    /**
     * Holds the last arguments of each callback by method name; a later call of the same name
     * replaces them, and each test starts with an empty map.
     */
    private final Map<String, Object[]> heard = new HashMap<>();

    /** Job 1: ContentListActivity shows content_test012's page in main_frame_layout; its listener gets onPageEnter; an unknown id has no page. */
    @Test
    public void contentListShowsContentPage() {
        ContentListActivity a = open(ContentListActivity.class).get();
        assertEquals("Content content_test012", frameText(a));
        new SjmContentAd(a, listen(SjmContentAdListener.class), "sjmad_test012").showAd(R.id.main_frame_layout);
        assertTrue(heard.containsKey("onPageEnter"));
        assertNull(new SjmContentAd(a, listen(SjmContentAdListener.class), "sjmad_none").getFragment());
        assertTrue(heard.containsKey("onSjmAdError"));
    }

    /** Job 2: ContentExpressListActivity shows content_test015's page in main_frame_layout; its listener gets onPageEnter; an unknown id has no page. */
    @Test
    public void expressContentListShowsContentPage() {
        ContentExpressListActivity a = open(ContentExpressListActivity.class).get();
        assertEquals("Content content_test015", frameText(a));
        new SjmExpressContentAd(a, listen(SjmExpressContentAdListener.class), "sjmad_test015").showAd(R.id.main_frame_layout);
        assertTrue(heard.containsKey("onPageEnter"));
        assertNull(new SjmExpressContentAd(a, listen(SjmExpressContentAdListener.class), "sjmad_none").getFragment());
        assertTrue(heard.containsKey("onSjmAdError"));
    }

    /** Job 3: H5Activity opens the typed address for this device's user, the H5 ad's user page, exits on close and closes on leaving. */
    @Test
    public void h5PagesOpenAndClose() {
        ActivityController<H5Activity> c = open(H5Activity.class);
        H5Activity a = c.get();
        // The test sets the device's ANDROID_ID so the user page can be checked to show it.
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        EditText ext = a.findViewById(R.id.editText_ext);
        // An empty address opens the user page for this device; a typed address is loaded in the
        // page's WebView instead.
        ext.setText("");
        click(a, R.id.btn_Show);
        // The page's TextView texts, one per line in view order, must hold the name, id and device
        // id in that order.
        assertTrue(pageText().contains("DemoUser\n123rtereee\na1b2c3d4"));
        ext.setText("https://h5.example/game");
        click(a, R.id.btn_Show);
        assertEquals("https://h5.example/game", shadowOf(first(views(), WebView.class)).getLastLoadedUrl());

        new SjmH5Ad(a, new SjmUser("123", "DemoUser", "avatar", 1000, "deviceId"), listen(SjmH5ContentListener.class), "sjmad_test00h5");
        // Taps each TextView reading Close in the newest dialog, then expects onGameExit with the
        // user given to SjmH5Ad as its first argument.
        for (TextView t : all(views(), TextView.class)) if ("Close".contentEquals(t.getText())) t.performClick();
        idle();
        assertEquals("123", ((SjmUser) heard.get("onGameExit")[0]).userID);

        click(a, R.id.btn_Show1);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing() && pageText().contains("DemoUser\n123\ndeviceId"));
        // Destroying the activity must close the page that btn_Show1 opened.
        c.pause().stop().destroy();
        idle();
        assertFalse(page.isShowing());
    }

    /** Job 4: GameActivity opens the titled task page on colorAccent and the user's page; hands the task fragment and page 1 of tasks. */
    @Test
    public void gameTaskWall() throws Exception {
        GameActivity a = open(GameActivity.class).get();
        click(a, R.id.btn_Show);
        // The first TextView in the dialog is the title bar, and its background must be a
        // ColorDrawable in colorAccent.
        TextView bar = first(views(), TextView.class);
        assertEquals("游戏试玩测试", bar.getText().toString());
        assertEquals(a.getColor(R.color.colorAccent), ((ColorDrawable) bar.getBackground()).getColor());
        click(a, R.id.btn_Show1);
        assertTrue(pageText().contains("user test_userid"));

        SjmDwAd ad = new SjmDwAd(a, listen(SjmDwTaskListener.class), "sjmad_test016");
        ad.getCurrentFragment("test_userid", 0);
        Fragment f = (Fragment) heard.get("onSjmAdLoadFragment")[0];
        // commitNow attaches the fragment at once, so its view exists for the check below.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(((TextView) f.getView()).getText().toString().contains("Reach level 10 in Tower Rush"));
        // Asks for page 1 of up to 20 tasks; the list comes back through onSjmAdLoad as a
        // JSONArray of three tasks.
        ad.getTaskList("test_userid", "all", 1, 20, "自定义信息");
        JSONArray tasks = (JSONArray) heard.get("onSjmAdLoad")[0];
        assertEquals(3, tasks.length());
        assertEquals("t3", tasks.getJSONObject(2).getString("taskId"));
    }

    /** Job 5: NewsActivity's load opens the news page for app_userID123456 and shows onSjmSuccess; a non-news position opens nothing. */
    @Test
    public void newsPageOpensOnlyForNews() {
        NewsActivity a = open(NewsActivity.class).get();
        new SjmNewsAd(a, "sjmad_test017", a).loadAd();
        idle();
        // No dialog was created at all, so loading the news ad with this id opens no page.
        assertNull(ShadowDialog.getLatestDialog());
        click(a, R.id.reward_load_ad);
        assertTrue(pageText().contains("app_userID123456"));
        assertTrue(((TextView) a.findViewById(R.id.reward_load_ad_status)).getText().toString().contains("onSjmSuccess"));
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs posted work right after the click so its effects are there for the next check.
        idle();
    }

    private static String frameText(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.main_frame_layout)).getChildAt(0)).getText().toString();
    }

    /** All views of the latest dialog's window, depth first. */
    private static List<View> views() {
        List<View> out = new ArrayList<>();
        // Requires a dialog to exist; with none, getLatestDialog is null and this throws.
        add(out, ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return out;
    }

    private static void add(List<View> out, View v) {
        out.add(v);
        // A view is added before its children, so the list is depth first in layout order.
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) add(out, ((ViewGroup) v).getChildAt(k));
    }

    private static <V> List<V> all(List<View> views, Class<V> cls) {
        List<V> out = new ArrayList<>();
        for (View v : views) if (cls.isInstance(v)) out.add(cls.cast(v));
        return out;
    }

    private static <V> V first(List<View> views, Class<V> cls) {
        return all(views, cls).get(0);
    }

    private static String pageText() {
        StringBuilder s = new StringBuilder();
        for (TextView t : all(views(), TextView.class)) s.append(t.getText()).append('\n');
        return s.toString();
    }

    /** A listener that records each call's arguments by method name. */
    private <T> T listen(Class<T> type) {
        // The proxy returns null for every call after recording its arguments under the method
        // name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            heard.put(m.getName(), args);
            return null;
        }));
    }
}
