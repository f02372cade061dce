/*
 * A CountDownTimer that does nothing on its one-second ticks and, when it ends, pauses Now
 * Playing's player if it is still playing.
 */
package app.fragment;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.galrario.soundgags.ui.NowPlayingActivity;

/** The sleep timer: when it ends, playback stops and the play button shows again. */
public final class PlaybackTimer extends CountDownTimer {
    public final NowPlayingActivity activity;

    public PlaybackTimer(long millis, NowPlayingActivity activity) {
        // The 1000 ms interval only paces onTick, which is empty, so only the total millis matter.
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MediaPlayer player = activity.getMediaPlayer();
        // A null or already paused player is left alone, so the play state is redrawn only when a
        // pause really happens.
        if (player != null && player.isPlaying()) {
            player.pause();
            activity.showPlayState(1);
        }
    }
}
