/*
 * Follows the launch path end to end. The splash shows its progress bar and starts nothing during
 * the first half of Constants.Config.SPLASH_SCREEN_DELAY. Once the second half has passed, it
 * starts HomeActivity and finishes. Home is then built from that very intent and has to load its
 * carousel with the welcome title.
 */
package es.evtevan.app.corporativa;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensHomeAfterTheDelayAndFinishes() throws Exception {
        TestPortal.start();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(splash.mProgress.isShown());

        // Advances the paused main looper by half the delay, so the posted Runnable is not yet
        // due.
        ShadowLooper.idleMainLooper(Constants.Config.SPLASH_SCREEN_DELAY / 2, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The second half brings the clock to the full delay, so the posted Runnable runs.
        ShadowLooper.idleMainLooper(Constants.Config.SPLASH_SCREEN_DELAY / 2, MILLISECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds home from the intent the splash sent and waits for its carousel adapter before
        // reading the title.
        final HomeActivity started = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TestPortal.waitFor(() -> started.mPager.getAdapter() != null);
        assertEquals(started.getString(R.string.texto_bienvenida), started.mTitle.getText().toString());
    }
}
