/*
 * Keeps a favourite row's binding with its holder, so the adapter reaches the row's views
 * directly; the binding's root is the item view.
 */
package app.ui.lists;

import databinding.FavItemBinding;
import recycler.ItemHolder;

public final class FavViewHolder extends ItemHolder {
    public final FavItemBinding binding;

    public FavViewHolder(FavItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
