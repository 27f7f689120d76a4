/*
 * Runs an app screen inside Robolectric from the command line and prints what a person would see
 * after each step. main runs the nested Run test through JUnit. Run opens the activity chosen by
 * -Dscreen with -Dextras, then plays each -Dsteps entry through perform. After each step, settle
 * drains the main looper and follows started or finished activities on a stack of controllers
 * whose top is the current screen, then prints the shown text, toasts and buffered events. roots,
 * shown and find all look at the showing dialog's window before the screen's, so steps and output
 * favour the dialog.
 */
package com.torrino.mmeys.tl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
  * The app's start command: opens a screen under Robolectric, plays -Dsteps as a person would, prints
  * what is shown after each step and saves the top window to target/screen.png.
  */
public class Start {
    public static void main(String[] args) {
        // Standard output is replaced with an autoflushing UTF-8 stream, so non-ASCII view text
        // prints intact and in order with the failure traces.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric's main thread is not a daemon
    }

    /**
     * Native graphics mode makes the final draw produce real pixels for screen.png.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        private final Application app = RuntimeEnvironment.getApplication();
        /**
         * A stack of controllers: open pushes, a finished activity is popped, and peek is always
         * the shown screen.
         */
        private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        /**
         * Records activities whose finishing was already reported, so settle handles each finish
         * once and its loop can end.
         */
        private final Set<Activity> finished = new HashSet<>();
        /**
         * Lines buffered by steps and by settle, printed and cleared at the end of each print.
         */
        private final List<String> events = new ArrayList<>();
        /**
         * Index into the shown-toast list, so each toast is printed once across all prints.
         */
        private int toastsPrinted;

        @Test
        public void run() throws Exception {
            Intent intent = startIntent(System.getProperty("screen", ""));
            // Extras come as "k=v,k2=v2" and are put as strings; a pair with no '=' or one
            // starting with '=' is skipped, and a value cannot hold a comma.
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
            open(intent);
            settle("start");
            // An empty property splits to one empty string, which the isEmpty check skips.
            for (String step : System.getProperty("steps", "").split(",")) {
                if (step.isEmpty()) continue;
                try {
                    perform(step);
                } catch (NoSuchElementException e) { // a step that a person could not do here
                    events.add("?? " + e.getMessage());
                }
                settle(step);
            }
            // The first root is the dialog's window when one is showing, so the picture is of the
            // dialog.
            View top = roots().get(0);
            layOut(top, true);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/screen.png");
        }

        /** The launcher activity, or the manifest's activity of that simple name. */
        private Intent startIntent(String screen) throws Exception {
            PackageManager pm = app.getPackageManager();
            if (screen.isEmpty()) return pm.getLaunchIntentForPackage(app.getPackageName());
            for (ActivityInfo info : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                // Matches on the class name's suffix after a dot, so "MainActivity" matches any
                // package; the first match in manifest order wins.
                if (info.name.endsWith("." + screen)) return new Intent().setClassName(app, info.name);
            }
            throw new IllegalArgumentException("no activity " + screen + " in the manifest");
        }

        private void perform(String step) throws Exception {
            // A step is "verb:arg"; with no colon indexOf gives -1, so arg becomes the whole step,
            // as in "back".
            String verb = step.replaceFirst(":.*", ""), arg = step.substring(step.indexOf(':') + 1);
            Dialog dialog = dialog();
            // Key events go to the showing dialog if there is one, else to the activity.
            Window.Callback window = dialog != null ? dialog : screen();
            switch (verb) {
                case "tap": tap(find(arg)); break;
                case "item": clickItem(Integer.parseInt(arg)); break;
                // The text is split at the first '=', so "type:editText_ext=a=b" finds
                // editText_ext and sets "a=b".
                case "type": ((TextView) find(arg.replaceFirst("=.*", ""))).setText(arg.substring(arg.indexOf('=') + 1)); break;
                case "scroll": scrollToEnd((RecyclerView) find(arg)); break;
                case "key":
                    // The key name is looked up as a KeyEvent constant, so "key:ENTER" and
                    // "key:KEYCODE_ENTER" both give KEYCODE_ENTER; an unknown name throws
                    // NoSuchFieldException, which is not caught.
                    int code = KeyEvent.class.getField(arg.startsWith("KEYCODE_") ? arg : "KEYCODE_" + arg).getInt(null);
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    break;
                case "wait": // the time passes for the app's background work too, such as image loads
                    // The argument is seconds, so "wait:0.5" sleeps 500 ms of real time and then
                    // advances the looper clock by the same 500 ms.
                    long millis = Math.round(Double.parseDouble(arg) * 1000);
                    Thread.sleep(millis);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
                    break;
                case "back": if (dialog != null) dialog.onBackPressed(); else screen().onBackPressed(); break;
                default: throw new NoSuchElementException("unknown step " + step);
            }
        }

        /** Clicks the view or its nearest clickable ancestor, unless that one is disabled. */
        private void tap(View view) {
            // Walks up the parents until one is not a View, which ends the walk at the window
            // root.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    if (v.isEnabled()) v.performClick(); else events.add("(disabled: nothing happens)");
                    return;
                }
            }
            // When nothing up the chain is clickable, the view itself still gets performClick.
            view.performClick();
        }

        private void clickItem(int n) {
            // The first shown ListView, the dialog's before the screen's.
            ListView list = (ListView) shown().stream().filter(v -> v instanceof ListView).findFirst()
                    .orElseThrow(() -> new NoSuchElementException("no list shown"));
            // n is an adapter position; with first visible position 3, item 5 is child 2.
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            // A row scrolled off screen has no child, so one is built from the adapter just to
            // pass to performItemClick.
            if (row == null) row = list.getAdapter().getView(n, null, list);
            list.performItemClick(row, n, list.getItemIdAtPosition(n));
        }

        private void scrollToEnd(RecyclerView list) {
            list.scrollBy(0, 100000); // a drag to the end: the list stops at its last row
        }

        /** Runs what is due, follows started and finished activities, then prints the screen. */
        private void settle(String label) throws Exception {
            // Idles before every check, so work posted by opening or finishing a screen runs
            // before the next check.
            for (idle(); ; idle()) {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    // Prints what the outgoing screen showed under this label before the new one
                    // covers it.
                    if (!screens.isEmpty()) print(label); // what showed before the next screen opened
                    open(next);
                } else if (screen().isFinishing() && finished.add(screen())) {
                    events.add("finished " + screen().getClass().getSimpleName());
                    // The last screen stays on the stack so screen() still works; the next pass
                    // finds it already in finished and breaks.
                    if (screens.size() == 1) continue; // the app's last screen: keep what it showed
                    screens.pop().pause().stop().destroy();
                    // The screen below the finished one is restarted and resumed, as when
                    // returning to it.
                    screens.peek().restart().resume();
                } else {
                    break;
                }
            }
            print(label);
        }

        /** Builds this app's activity named by the intent; it becomes the screen. */
        private void open(Intent intent) throws Exception {
            ComponentName component = intent.getComponent();
            // Implicit intents and other apps' activities are only reported, not opened.
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                events.add("not this app's screen: " + intent);
                return;
            }
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = screens.peek();
            // Follows the platform order: pause the old screen, create through resume the new one,
            // then stop the old one.
            if (previous != null) previous.pause();
            screens.push(Robolectric.buildActivity(cls, intent).setup());
            if (previous != null) previous.stop();
            // A TreeMap sorts extras by key, so the printed map is the same on every run.
            Map<String, Object> extras = new TreeMap<>();
            Bundle bundle = intent.getExtras();
            if (bundle != null) for (String key : bundle.keySet()) extras.put(key, bundle.get(key));
            events.add("started " + cls.getSimpleName() + " " + extras);
        }

        private void print(String label) {
            System.out.println("== " + label + " ==\nscreen: " + screen().getClass().getSimpleName());
            for (View root : roots()) {
                // The dialog's lines get a "dialog: " prefix; the screen's have none.
                String prefix = root == screen().getWindow().getDecorView() ? "" : "dialog: ";
                for (View v : shown(root, new ArrayList<>())) {
                    String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
                    // A WebView prints as the last URL it loaded, since shown does not descend
                    // into it.
                    if (v instanceof WebView) System.out.println(prefix + "web: " + shadowOf((WebView) v).getLastLoadedUrl());
                    if (!text.isEmpty()) System.out.println(prefix + text.replace("\n", " | "));
                }
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            for (; toastsPrinted < toasts.size(); toastsPrinted++) {
                // The toast's text is read by reflection from its shadow's "text" field.
                System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsPrinted)), "text"));
            }
            events.forEach(System.out::println);
            events.clear();
        }

        /** A shown view by id name (this app's or android's), else by its exact text; the dialog's first. */
        private View find(String name) {
            // getIdentifier returns 0 for an unknown name; the getId() > 0 check keeps views with
            // no id from matching it.
            int appId = app.getResources().getIdentifier(name, "id", app.getPackageName());
            int androidId = app.getResources().getIdentifier(name, "id", "android");
            List<View> shown = shown();
            for (View v : shown) if (v.getId() > 0 && (v.getId() == appId || v.getId() == androidId)) return v;
            // Text must match exactly, untrimmed, and id matches across all roots win over any
            // text match.
            for (View v : shown) if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) return v;
            throw new NoSuchElementException("nothing shown is " + name);
        }

        /** Every shown view, depth first, the dialog's before the screen's. */
        private List<View> shown() {
            List<View> views = new ArrayList<>();
            for (View root : roots()) shown(root, views);
            return views;
        }

        private static List<View> shown(View view, List<View> views) {
            // isShown is false if the view or any ancestor is hidden, so a hidden subtree is
            // skipped whole.
            if (!view.isShown()) return views;
            views.add(view);
            if (view instanceof ViewGroup && !(view instanceof WebView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), views);
            }
            return views;
        }

        private void idle() {
            shadowOf(Looper.getMainLooper()).idle();
            // Lays every window out after idling, so views added or changed by the run work have
            // sizes before the next find, tap or print.
            for (View root : roots()) layOut(root, false);
        }

        /** Lays a window out at its size, or at 480x800 when it has none (or when asked to). */
        private static void layOut(View root, boolean full) {
            // A window with no size yet, such as a fresh dialog, is laid out at 480 wide and 800
            // high.
            int width = full || root.getWidth() == 0 ? 480 : root.getWidth();
            int height = full || root.getHeight() == 0 ? 800 : root.getHeight();
            root.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }

        /** The showing dialog's window (if any), then the screen's. */
        private List<View> roots() {
            Dialog dialog = dialog();
            View screen = screen().getWindow().getDecorView();
            return dialog == null ? List.of(screen) : List.of(dialog.getWindow().getDecorView(), screen);
        }

        private Activity screen() {
            return screens.peek().get();
        }

        private static Dialog dialog() {
            // Only the newest dialog counts; once it is dismissed, an older dialog still showing
            // is not returned.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        }
    }
}
