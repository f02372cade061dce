/*
 * Shared click handler for list rows, where kind decides both the action and the type that item
 * must have.
 */
package app.ui.lists;

import android.content.Intent;
import android.view.View;

import com.galrario.soundgags.ui.NowPlayingActivity;

import model.Recording;
import model.SongItem;
import recycler.ItemAdapter;

/** Case 0 deletes the row's sound, 1 plays it, 2 plays the catalog entry. */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final Object item;
    public final int kind;

    public ItemClickListener(ItemAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Delete needs adapter to be a ShowAdapter whose tag is the screen's ItemActionListener.
        if (kind == 0) {
            ((ItemActionListener) ((ShowAdapter) adapter).tag).onItemDelete((SongItem) item);
            return;
        }
        // A catalog Recording is converted first, so Now Playing receives a SongItem under
        // list_data from both play cases.
        SongItem song = kind == 2 ? ((Recording) item).toSongItem() : (SongItem) item;
        Intent intent = new Intent(view.getContext(), NowPlayingActivity.class);
        // putExtra with an object requires SongItem to be Parcelable or Serializable.
        intent.putExtra("list_data", song);
        view.getContext().startActivity(intent);
    }
}
