/*
 * A list holder over a ThreeViewBinding. Its root is cast to View for the superclass, so root must
 * hold a View or construction throws.
 */
package app.ui.lists;

import android.view.View;

import bindings.ThreeViewBinding;

import recycler.ItemHolder;

public final class ShowStyle1ViewHolder extends ItemHolder {
    public final ThreeViewBinding binding;

    public ShowStyle1ViewHolder(ThreeViewBinding binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
