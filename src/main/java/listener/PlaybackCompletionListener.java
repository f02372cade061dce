/*
 * One MediaPlayer completion listener for two screens. kind says which activity type activity
 * holds and how the end of playback is shown.
 */
package listener;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.galrario.soundgags.ui.NowPlayingActivity;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

/** Case 0: Now Playing shows its play button again. Case 1: the voice recorder stops playback. */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object activity;
    public final int kind;

    public PlaybackCompletionListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (kind == 0) {
            // A looping player keeps playing, so only a non-looping end brings the play button
            // back.
            if (!player.isLooping()) {
                ((NowPlayingActivity) activity).showPlayState(1);
            }
        } else {
            VoiceRecorderActivity recorder = (VoiceRecorderActivity) activity;
            ((ImageView) recorder.binding.btnPlay).setSelected(false);
            recorder.togglePlayback();
        }
    }
}
