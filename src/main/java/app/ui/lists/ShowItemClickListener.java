/*
 * Binds one SongItem to a click that asks the screen, reached through the adapter's tag, to
 * restart Now Playing with that sound; replace is always true here.
 */
package app.ui.lists;

import android.view.View;

import model.SongItem;

/** A card of Now Playing's strip: Now Playing starts again with its sound. */
public final class ShowItemClickListener implements View.OnClickListener {
    public final ShowAdapter adapter;
    public final SongItem item;

    public ShowItemClickListener(ShowAdapter adapter, SongItem item, int style) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((ItemActionListener) adapter.tag).restartWith(item, true);
    }
}
