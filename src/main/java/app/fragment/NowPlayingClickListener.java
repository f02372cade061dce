/*
 * One listener class serves all of Now Playing's buttons, with kind fixed at construction choosing
 * the action. Every click fetches the activity's MediaPlayer first, even for actions that don't
 * use it.
 */
package app.fragment;

import android.media.MediaPlayer;
import android.view.View;

import com.galrario.soundgags.ui.NowPlayingActivity;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.PlayerViewModel;
import model.SaveSoundJob;
import model.SongItem;

/** Now Playing's buttons: 0 back, 1 loop, 2 play or pause, 3 sleep timer, 4 like. */
public final class NowPlayingClickListener implements View.OnClickListener {
    public final NowPlayingActivity activity;
    public final int kind;

    public NowPlayingClickListener(NowPlayingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = activity.getMediaPlayer();
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The view's selected state is the loop flag itself, so toggling it and reading it
                // back keeps the icon and the player in step.
                view.setSelected(!view.isSelected());
                player.setLooping(view.isSelected());
                break;
            case 2:
                // showPlayState(1) follows a pause and showPlayState(2) a start; the completion,
                // prepared and timer code use the same codes.
                if (player.isPlaying()) {
                    player.pause();
                    activity.showPlayState(1);
                } else {
                    player.start();
                    activity.showPlayState(2);
                }
                break;
            case 3:
                // The sleep timer dialog's popup drops down anchored to the clicked button.
                activity.getDialog().popup.showAsDropDown(view);
                break;
            case 4:
                // item.collected changes in memory first. SaveSoundJob then runs on the IO
                // dispatcher in the view model's scope, so the save is cancelled if the view model
                // is cleared.
                view.setSelected(!view.isSelected());
                SongItem item = activity.getData();
                item.collected = view.isSelected();
                PlayerViewModel model = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveSoundJob(item, model, null));
                break;
        }
    }
}
