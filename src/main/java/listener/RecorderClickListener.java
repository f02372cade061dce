/*
 * Handles the voice recorder's back, play and save buttons with one class, kind choosing the
 * action. Save reads the typed name and looks it up through FetchSongJob on the IO dispatcher. The
 * answer goes back to the UI thread as a SaveRecordingRunnable, whose flag tells whether a stored
 * row already had that name.
 */
package listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galrario.soundgags.ui.VoiceRecorderActivity;

import androidx.lifecycle.ViewModelKt;
import app.fragment.SaveRecordingRunnable;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.FetchSongJob;

/** The voice recorder's buttons: 0 back, 1 play or stop, 2 save under the typed name. */
public final class RecorderClickListener implements View.OnClickListener {
    public final VoiceRecorderActivity activity;
    public final int kind;

    public RecorderClickListener(VoiceRecorderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                ImageView play = (ImageView) activity.binding.btnPlay;
                // The button's selected state is flipped first, so it already shows the new state
                // when togglePlayback runs.
                play.setSelected(!play.isSelected());
                activity.togglePlayback();
                break;
            case 2:
                // The name is read on the main thread before the coroutine starts, since views
                // can't be touched from the IO dispatcher.
                String name = ((EditText) activity.binding.textView).getText().toString();
                // A stored sound of the same name makes the save ask for another name.
                BuildersKt.launch(ViewModelKt.getViewModelScope(activity.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchSongJob(activity.viewModel, name, row -> {
                    // The lookup callback runs off the main thread, so the result is posted
                    // through runOnUiThread before any view is touched.
                    activity.runOnUiThread(new SaveRecordingRunnable(activity, name, row != null));
                    return Unit.INSTANCE;
                }, null));
                break;
        }
    }
}
