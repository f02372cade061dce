package com.galrario.soundgags;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on the IO dispatcher, running what it posts to the main thread. */
final class Wait {
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 300 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
