/*
 * Adapter base in which every row has one view type, because position is ignored.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    @Override
    public int getItemViewType(int position) {
        return getItemViewType();
    }

    /** The row type of every row; 0 unless a subclass overrides it. */
    public int getItemViewType() {
        return 0;
    }
}
