/*
 * Routes one callback type to three screens: kind picks the branch, and target and value must be
 * the types that branch casts to, or the call throws ClassCastException. Cases 1 and 3 update
 * views directly, so they must be called on the main thread. An unknown kind does nothing, and
 * every call returns Unit.
 */
package model;

import android.view.View;

import com.galrario.soundgags.ui.NowPlayingActivity;

import java.util.List;

import app.fragment.CollectFragment;
import app.ui.lists.ShowAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Case 1 puts the catalog into Now Playing's strip, case 2 sets the like button from the fetched
 * row, case 3 shows the collected sounds in the Collect tab.
 */
public final class ActionCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 1: {
                ShowAdapter adapter = (ShowAdapter) target;
                adapter.items = (List) value;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                NowPlayingActivity activity = (NowPlayingActivity) target;
                SongItem row = (SongItem) value;
                // Hops to the UI thread because the row may arrive from background work; a null
                // row leaves the button unselected.
                activity.runOnUiThread(() -> activity.getBinding().likeButton.setSelected(row != null && row.collected));
                break;
            }
            case 3: {
                CollectFragment fragment = (CollectFragment) target;
                List list = (List) value;
                fragment.adapter.items = list;
                fragment.adapter.showStyle = 0;
                fragment.adapter.notifyDataSetChanged();
                ((View) fragment.binding.emptyView).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
