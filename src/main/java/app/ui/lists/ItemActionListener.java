/*
 * Callbacks from list rows to the screen that shows them. Every method has an empty default, so a
 * screen that ignores an event needs no code for it.
 */
package app.ui.lists;

import model.SongItem;

/** What a list's rows tell the screen that shows them; each screen overrides what it handles. */
public interface ItemActionListener {
    default void onItemDelete(SongItem item) {
    }

    default void onItemCheckedChange(SongItem item, boolean checked) {
    }

    default void onItemSelected(SongItem item) {
    }

    default void restartWith(SongItem item, boolean replace) {
    }
}
