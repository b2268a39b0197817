/*
 * Starts the app from its launcher intent, follows the activity it opens next and builds each
 * screen, printing its name. With the config fetch failing here, the launcher's
 * GoldenDragonActivity must lead to MainActivity started with FLAG_ACTIVITY_NEW_TASK. awaitStarted
 * is shared with GoldenDragonActivityTest for activities started off the main thread.
 */
package com.master44.goldendragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android's launcher does and prints each screen it reaches: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** The next activity started by anyone, waiting for one started from a background thread. */
    static Intent awaitStarted() throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each round so
        // posted starts run; the test fails if no activity appears.
        Intent intent = null;
        for (int i = 0; intent == null && i < 200; i++) {
            Thread.sleep(50L);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    private static void show(final Intent intent) throws ClassNotFoundException {
        // Loads the class the intent names; asSubclass throws ClassCastException if it is not an
        // Activity.
        final Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, intent).setup();
        System.out.println("screen: " + screen.getSimpleName());
    }

    @Test
    public void launcherOpensMainActivityWhenTheConfigFetchFails() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Picasso's provider is registered under the package's own authority, as in GalleryTest.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GoldenDragonActivity.class.getName(), launch.getComponent().getClassName());
        show(launch);
        final Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking checks that the flag is set whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        show(next);
    }
}
