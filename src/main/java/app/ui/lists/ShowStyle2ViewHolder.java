/*
 * A list holder over a CollectBinding. Its root is cast to View for the superclass, so root must
 * hold a View or construction throws.
 */
package app.ui.lists;

import android.view.View;

import model.CollectBinding;
import recycler.ItemHolder;

public final class ShowStyle2ViewHolder extends ItemHolder {
    public final CollectBinding binding;

    public ShowStyle2ViewHolder(CollectBinding binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
