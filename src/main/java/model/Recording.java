/*
 * An immutable catalog entry that converts to a SongItem for the lists and the player.
 */
package model;

/** A catalog entry: its title, cover url and the path of its sound. */
public final class Recording {
    public final String title;
    public final String url;
    public final String path;

    public Recording(String title, String url, String path) {
        this.title = title;
        this.url = url;
        this.path = path;
    }

    /**
     * The title becomes the stored name, and the three flags keep their false defaults.
     */
    public SongItem toSongItem() {
        SongItem item = new SongItem();
        item.name = title;
        item.url = url;
        item.path = path;
        return item;
    }
}
