/*
 * Reacts once a MediaPlayer finishes preparing, with kind telling which activity type activity
 * holds.
 */
package listener;

import android.media.MediaPlayer;

import com.galrario.soundgags.ui.NowPlayingActivity;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

/** Case 0: Now Playing starts playing. Case 1: the voice recorder starts playback and its timer. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object activity;
    public final int kind;

    public PreparedListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (kind == 0) {
            // Playback starts only here because a MediaPlayer can't start until preparation
            // completes; showPlayState(2) then shows the playing state.
            player.start();
            ((NowPlayingActivity) activity).showPlayState(2);
        } else {
            ((VoiceRecorderActivity) activity).togglePlayback();
        }
    }
}
