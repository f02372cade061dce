/*
 * Writes each seek bar change straight to the music stream's volume; the touch callbacks are left
 * empty.
 */
package app.ui.lists;

import android.media.AudioManager;
import android.widget.SeekBar;

/** Sets the music stream's volume from the bar. */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeSeekListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setProgress from code, such as VolumeReceiver's, sets the volume
        // as well; flag 0 shows no system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
