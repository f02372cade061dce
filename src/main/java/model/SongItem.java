/*
 * A mutable sound record that travels between screens as a Parcelable and maps one to one onto a
 * row of the sound table.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** One sound: the catalog's or the user's own, stored by name. */
public class SongItem implements Parcelable {
    /**
     * The strings start empty rather than null, but a parcel that carried null gives null back.
     */
    public String name = "";
    public String path = "";
    public String url = "";
    public boolean collected;
    public boolean custom;
    public boolean uploaded;

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other scrambles the fields.
     */
    public static final Creator<SongItem> CREATOR = new Creator<SongItem>() {
        @Override
        public SongItem createFromParcel(Parcel in) {
            SongItem item = new SongItem();
            item.name = in.readString();
            item.path = in.readString();
            item.url = in.readString();
            item.collected = in.readInt() == 1;
            item.custom = in.readInt() == 1;
            item.uploaded = in.readInt() == 1;
            return item;
        }

        @Override
        public SongItem[] newArray(int size) {
            return new SongItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(path);
        out.writeString(url);
        // Booleans go as 1 or 0, the same way the table stores them.
        out.writeInt(collected ? 1 : 0);
        out.writeInt(custom ? 1 : 0);
        out.writeInt(uploaded ? 1 : 0);
    }
}
