/*
 * A BroadcastReceiver tied to one Now Playing activity. On each broadcast it is registered for, it
 * reads the music stream's current volume and sets the activity's seek bar to that value.
 */
package app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.galrario.soundgags.ui.NowPlayingActivity;

/** Moves Now Playing's volume bar to the music stream's volume when it changes elsewhere. */
public final class VolumeReceiver extends BroadcastReceiver {
    public final NowPlayingActivity activity;

    public VolumeReceiver(int kind, NowPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The stream's volume index is used directly as the progress, so the bar's scale has to
        // match the stream's volume range.
        activity.getBinding().seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
