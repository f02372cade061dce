/*
 * One ActivityResultCallback class for three of the sounds tab's launchers, with kind deciding how
 * the result Object is read. It is a Boolean for the single record permission, a Map of permission
 * to grant for the storage permissions, and a Uri for the picked audio file.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.galrario.soundgags.ui.LocalMusicActivity;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

import java.util.Map;

/**
 * Case 0: the record permission granted opens the recorder. Case 1: the storage permissions all
 * granted open the audio picker. Case 2: a picked file opens the voice recorder with its Uri.
 */
public final class SoundResultCallback implements ActivityResultCallback {
    public final SoundFragment fragment;
    public final int kind;

    public SoundResultCallback(SoundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // Boolean.TRUE.equals is false for both null and false, so a denied or dismissed
                // request does nothing.
                if (Boolean.TRUE.equals(result)) {
                    fragment.startActivity(new Intent(fragment.requireContext(), LocalMusicActivity.class));
                }
                break;
            case 1:
                Map<String, Boolean> grants = (Map<String, Boolean>) result;
                // An empty map counts as not granted, and a single false among the values also
                // keeps the picker closed.
                if (!grants.isEmpty() && !grants.containsValue(false)) {
                    fragment.openAudioPicker();
                }
                break;
            case 2:
                // A null Uri means the picker closed without a choice.
                if (result != null) {
                    Intent intent = new Intent(fragment.requireContext(), VoiceRecorderActivity.class);
                    // The Uri travels as a string under KEY_path, so the receiving screen has to
                    // parse it back.
                    intent.putExtra("KEY_path", ((Uri) result).toString());
                    fragment.startActivity(intent);
                }
                break;
        }
    }
}
