/*
 * Checks that launching MainActivity hides the myclickad view and starts KaiPingActivity, an
 * activity the package manager can resolve.
 */
package com.torrino.mmeys.tl.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torrino.mmeys.tl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The launcher shows the page with the reward button hidden and opens the KaiPing splash. */
    @Test
    public void launcherOpensKaiPing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.myclickad).getVisibility());
        // The intent the activity started during setup, as recorded by Robolectric.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.torrino.mmeys.tl.my.KaiPingActivity", started.getComponent().getClassName());
        // A non-null resolution means the started class is declared in the manifest.
        assertTrue(main.getPackageManager().resolveActivity(started, 0) != null);
    }
}
