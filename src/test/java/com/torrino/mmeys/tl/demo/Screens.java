/*
 * Helpers the Robolectric tests share to drive a screen: click a view by id, read a TextView's
 * text from an Activity or a View, find the first view, depth-first, whose text equals a string,
 * lay a view out 480 px wide, and move the paused main looper's clock so delayed posts run.
 */
package com.torrino.mmeys.tl.demo;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** What the tests do on a screen as a person would: find, tap and read views, let time pass. */
final class Screens {
    private Screens() {
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Object in, int id) {
        // Anything other than an Activity is cast to View, and the view found must be a TextView
        // or the cast fails.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int n = 0; v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount(); n++) {
            View found = byText(((ViewGroup) v).getChildAt(n), text);
            if (found != null) return found;
        }
        return null;
    }

    static void lay(View v, int height) {
        v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(height, EXACTLY));
        v.layout(0, 0, 480, height);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
