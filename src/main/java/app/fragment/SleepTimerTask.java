/*
 * Replaces Now Playing's sleep timer. The activity's timer field is the only handle on the running
 * countdown, so this task clears it or sets it to the new timer.
 */
package app.fragment;

import com.galrario.soundgags.ui.NowPlayingActivity;

/** Cancels the running sleep timer and, for a positive time, starts a new one. */
public final class SleepTimerTask implements Runnable {
    public final long millis;
    public final NowPlayingActivity activity;

    public SleepTimerTask(long millis, NowPlayingActivity activity) {
        this.millis = millis;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cancelling first keeps an earlier countdown from still pausing playback when it would
        // have run out.
        if (activity.getTimer() != null) {
            activity.getTimer().cancel();
            activity.setTimer(null);
        }
        // A time of zero or less only switches the timer off and leaves no countdown running.
        if (millis > 0) {
            PlaybackTimer timer = new PlaybackTimer(millis, activity);
            activity.setTimer(timer);
            timer.start();
        }
    }
}
