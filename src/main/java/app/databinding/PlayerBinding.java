/*
 * Holds the player screen's views, a root ConstraintLayout and the controls under it, in public
 * final fields set once by the constructor, so code reaches each view without looking it up again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrario.soundgags.setting.SetTxtView;

public final class PlayerBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ImageView likeButton;
    public final ImageView loopButton;
    public final ImageView timerButton;
    public final ImageView coverImage;
    public final ConstraintLayout playLayout;
    public final ProgressBar playLoading;
    public final ImageView playingIcon;
    public final RecyclerView recyclerView;
    public final SeekBar seekBar;
    public final SetTxtView titleView;
    public final ImageView toPlayIcon;

    /**
     * The arguments are stored as given, with no null check. Whoever inflates the layout must pass
     * the views in this exact order, because several neighbouring parameters share the type
     * ImageView and a swap would still compile.
     */
    public PlayerBinding(ConstraintLayout root, ImageView back, ImageView likeButton, ImageView loopButton, ImageView timerButton, ImageView coverImage, ConstraintLayout playLayout, ProgressBar playLoading, ImageView playingIcon, RecyclerView recyclerView, SeekBar seekBar, SetTxtView titleView, ImageView toPlayIcon) {
        this.root = root;
        this.back = back;
        this.likeButton = likeButton;
        this.loopButton = loopButton;
        this.timerButton = timerButton;
        this.coverImage = coverImage;
        this.playLayout = playLayout;
        this.playLoading = playLoading;
        this.playingIcon = playingIcon;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.toPlayIcon = toPlayIcon;
    }
}
