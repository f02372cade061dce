/*
 * Base for the Robolectric tests: it clears the cached view model factory before each test and
 * gives the tests a polling wait for background work.
 */
package com.galrario.soundgags;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The view model factory keeps the first application it was given, and with it that test's files. */
    @Before
    public void forgetEarlierApplications() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Waits for work on the IO dispatcher, running what it posts to the main thread. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds of a 10 ms real sleep, which lets the IO thread progress, plus 10
        // ms of main looper time, which runs posted values. That gives about three seconds before
        // the assertion fails.
        for (int n = 0; n < 300 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
