/*
 * A callback fed a list of SongItem, as a LiveDataObserver delivers. kind chooses whether the list
 * replaces the adapter's rows or only marks which of the current rows are collected.
 */
package app.fragment;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.SongItem;

/** Case 0 shows the user's sounds; case 1 brings their collected marks up to date. */
public final class SoundListUpdater implements Function1<Object, Unit> {
    public final SoundFragment fragment;
    public final int kind;

    public SoundListUpdater(SoundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Unchecked cast: a value that is a List of another type fails with ClassCastException
        // only when an element is read as a SongItem.
        List<SongItem> list = (List<SongItem>) value;
        if (kind == 0) {
            fragment.adapter.items = list;
            fragment.adapter.showStyle = 1;
            ((View) fragment.binding.emptyView).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            // Matching is by name alone: a collected list named {"a", "b"} marks the rows named a
            // and b and clears every other row, whatever their other fields hold.
            Set<String> names = new HashSet<>();
            for (SongItem item : list) {
                names.add(item.name);
            }
            for (Object item : fragment.adapter.items) {
                ((SongItem) item).collected = names.contains(((SongItem) item).name);
            }
        }
        // Both branches change data the adapter shows, so the whole list redraws.
        fragment.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
