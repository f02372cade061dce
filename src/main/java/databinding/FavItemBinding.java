/*
 * Holds one favourite row's views in final fields set in constructor order: the root LinearLayout,
 * its delete and like icons, the image, the two texts and the bottom view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrario.soundgags.setting.SetTxtView;

public final class FavItemBinding {
    public final LinearLayout root;
    public final ImageView imgDel;
    public final ImageView imgLike;
    public final ConstraintLayout item;
    public final ImageView ivImage;
    public final SetTxtView tint;
    public final SetTxtView tvTitle;
    public final View vBottom;

    /**
     * The arguments are stored as given. Several parameters share a type, so the order the
     * inflater uses decides which view each field names.
     */
    public FavItemBinding(LinearLayout root, ImageView imgDel, ImageView imgLike, ConstraintLayout item, ImageView ivImage, SetTxtView tint, SetTxtView tvTitle, View vBottom) {
        this.root = root;
        this.imgDel = imgDel;
        this.imgLike = imgLike;
        this.item = item;
        this.ivImage = ivImage;
        this.tint = tint;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
    }
}
