/*
 * A self-rescheduling ticker posted on an activity's Handler that writes elapsed time as mm:ss
 * once a second. kind decides whether activity is a LocalMusicActivity or a VoiceRecorderActivity,
 * and both expose the startTime and handler this reads.
 */
package app.fragment;

import android.os.SystemClock;
import android.widget.TextView;

import com.galrario.soundgags.ui.LocalMusicActivity;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

import java.util.Locale;

/**
 * Case 6 shows the recording's elapsed time, case 7 the voice recorder's playback time; each runs
 * again a second later.
 */
public final class ElapsedTimeRunnable implements Runnable {
    public final int kind;
    public final Object activity;

    public ElapsedTimeRunnable(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any kind other than 6 takes the else branch, so activity must then be a
        // VoiceRecorderActivity or the cast fails.
        if (kind == 6) {
            LocalMusicActivity recorder = (LocalMusicActivity) activity;
            recorder.recordTime = SystemClock.elapsedRealtime() - recorder.startTime;
            ((TextView) recorder.binding.second).setText(format(recorder.recordTime));
            // Posting itself again keeps the clock going until the activity removes this callback
            // from its handler.
            recorder.handler.postDelayed(this, 1000L);
        } else {
            VoiceRecorderActivity player = (VoiceRecorderActivity) activity;
            ((TextView) player.binding.audioTime).setText(format(SystemClock.elapsedRealtime() - player.startTime));
            player.handler.postDelayed(this, 1000L);
        }
    }

    private static String format(long millis) {
        // Integer division floors: 125999 ms gives 125 s, shown as 02:05. Minutes aren't capped at
        // 59, so 6000 s reads 100:00.
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
