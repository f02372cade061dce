/*
 * Click handler for a favourite row's heart icon, which updates the icon and the item and then
 * reports to the screen.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;

import model.SongItem;

/** The row's heart: flips it and tells the list's screen the state it had before the click. */
public final class FavDeleteListener implements View.OnClickListener {
    public final FavViewHolder holder;
    public final ShowAdapter adapter;
    public final SongItem item;

    public FavDeleteListener(FavViewHolder holder, ShowAdapter adapter, SongItem item) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ImageView like = holder.binding.imgLike;
        // before is read ahead of the flip, so the screen gets the old state: clicking a filled
        // heart passes true although the row now shows it unliked.
        boolean before = like.isSelected();
        like.setSelected(!before);
        item.collected = !before;
        ((ItemActionListener) adapter.tag).onItemCheckedChange(item, before);
    }
}
