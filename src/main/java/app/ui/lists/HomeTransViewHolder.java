package app.ui.lists;

import android.view.View;

import androidx.emoji2.text.z_2;

import recycler.ItemHolder;

public final class HomeTransViewHolder extends ItemHolder {
    public final z_2 binding;

    public HomeTransViewHolder(z_2 binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
