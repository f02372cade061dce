/*
 * Finishes saving a voice recording for VoiceRecorderActivity, using a name and a flag fixed at
 * construction. run does nothing once the activity is finishing or destroyed. Otherwise it shows a
 * hint for an empty name, clears the name field when the flag is set, or moves the recorded file
 * into the cache directory as the name plus .mp3. After a successful move it builds a SongItem,
 * launches SaveSoundJob on the IO dispatcher, shows a confirmation toast and finishes the
 * activity.
 */
package app.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;
import androidx.lifecycle.ViewModelKt;

import bindings.SoundBinding;

import com.galrario.soundgags.R;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

import java.io.File;

import model.PlayerViewModel;
import model.SaveSoundJob;
import model.SongItem;
import util.FileNameUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveRecordingRunnable implements Runnable {
	
	public final VoiceRecorderActivity activity;
	public final String fileName;
	/**
	 * When true, run clears the name field and shows a hint instead of saving.
	 */
	public final boolean nameMissing;
	
	public SaveRecordingRunnable(VoiceRecorderActivity voiceRecorderActivity, String str, boolean z) {
		this.activity = voiceRecorderActivity;
		this.fileName = str;
		this.nameMissing = z;
	}
	
	@Override
	public final void run() {
		VoiceRecorderActivity activity = this.activity;
		// On a closing activity the toasts and finish are skipped; run returns without any work.
		if (!activity.isFinishing() && !activity.isDestroyed()) {
			String str = this.fileName;
			// TextUtils.isEmpty is true for both null and an empty string, and either case shows
			// the save tip and keeps the screen open.
			if (TextUtils.isEmpty(str)) {
				Toast.makeText(activity, activity.getString(R.string.save_tip), Toast.LENGTH_SHORT).show();
			} else if (this.nameMissing) {
				SoundBinding soundBinding = activity.binding;
				if (soundBinding != null) {
					((EditText) soundBinding.textView).setText("");
					Toast.makeText(activity, activity.getString(R.string.name_hint), Toast.LENGTH_SHORT).show();
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			} else {
				// For example, the name "laugh" gives a file named laugh.mp3 in the activity's
				// cache directory.
				File file = new File(activity.getCacheDir(), FileNameUtils.concat(str, ".mp3"));
				// renameTo returns false instead of throwing. A failed move, or no file at all after
				// a failed copy, is told to the user and the screen stays open.
				if (activity.filePath != null && new File(activity.filePath).renameTo(file)) {
					// The item starts uncollected and flagged custom, and it points at the moved
					// file's absolute path.
					SongItem soundItem = new SongItem();
					soundItem.collected = false;
					Intrinsics.checkNotNullParameter(str, "<set-?>");
					soundItem.name = str;
					soundItem.custom = true;
					String absolutePath = file.getAbsolutePath();
					Intrinsics.checkNotNullParameter(absolutePath, "<set-?>");
					
					soundItem.path = absolutePath;
					PlayerViewModel viewModel = activity.viewModel;
					if (viewModel != null) {
						// The job is launched but not awaited, so the toast and finish below can
						// run before the save completes.
						BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveSoundJob(soundItem, viewModel, null));
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
				} else {
					Log.e("SaveActivity", "Failed to rename file");
					Toast.makeText(activity, activity.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(activity, activity.getString(R.string.save_tips), Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		}
	}
}
