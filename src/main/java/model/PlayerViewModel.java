/*
 * Keeps every sound in one SQLite table keyed by name and exposes the LiveData lists the screens
 * observe. The writes go straight to the database. Only updateCollectState refreshes soundList and
 * collectList itself, so callers of save or delete must reload afterwards, as SaveSoundJob does.
 * Every refresh uses postValue, so these methods may run on any thread.
 */
package model;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/** The stored sounds, one row a name, and the lists the screens show. */
public final class PlayerViewModel extends AndroidViewModel {
    /**
     * Rows with custom = 1, in rowid order.
     */
    public final MutableLiveData<List<SongItem>> soundList = new MutableLiveData<>();
    /**
     * Rows with collected = 1, in rowid order.
     */
    public final MutableLiveData<List<SongItem>> collectList = new MutableLiveData<>();
    /**
     * Catalog items posted by LoadExploreJob; nothing in this class writes it.
     */
    public final MutableLiveData<List<SongItem>> songs = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final SQLiteOpenHelper db;

    public PlayerViewModel(Application application) {
        super(application);
        db = new SQLiteOpenHelper(application, "sounds.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                // name is the primary key, so a second save under the same name replaces the row;
                // the three flags are stored as 0 or 1 integers.
                database.execSQL("CREATE TABLE sound (name TEXT PRIMARY KEY, path TEXT, url TEXT,"
                        + " collected INTEGER, custom INTEGER, uploaded INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
    }

    public void loadSounds() {
        soundList.postValue(query("custom = 1", new String[0]));
    }

    public void loadCollects() {
        collectList.postValue(query("collected = 1", new String[0]));
    }

    /**
     * Changes only an existing row: an unknown name updates nothing, yet both lists are still
     * reloaded.
     */
    public void updateCollectState(String name, boolean collected) {
        ContentValues values = new ContentValues();
        values.put("collected", collected);
        db.getWritableDatabase().update("sound", values, "name = ?", new String[]{name});
        loadSounds();
        loadCollects();
    }

    /** Stores the item, replacing a row of the same name. */
    public void save(SongItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("path", item.path);
        values.put("url", item.url);
        values.put("collected", item.collected);
        values.put("custom", item.custom);
        values.put("uploaded", item.uploaded);
        // CONFLICT_REPLACE deletes the clashing row and inserts a new one, so all six columns take
        // the item's values.
        db.getWritableDatabase().insertWithOnConflict("sound", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String name) {
        db.getWritableDatabase().delete("sound", "name = ?", new String[]{name});
    }

    /** The stored row of that name, or null. */
    public SongItem find(String name) {
        List<SongItem> rows = query("name = ?", new String[]{name});
        // name is the primary key, so at most one row can match.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<SongItem> query(String where, String[] args) {
        List<SongItem> rows = new ArrayList<>();
        // Null columns reads every column. Ordering by rowid keeps the order the rows were
        // inserted in, and the try block closes the cursor even if a column lookup throws.
        try (Cursor cursor = db.getReadableDatabase().query("sound", null, where, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                SongItem item = new SongItem();
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                item.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                // Only a stored 1 reads as true.
                item.collected = cursor.getInt(cursor.getColumnIndexOrThrow("collected")) == 1;
                item.custom = cursor.getInt(cursor.getColumnIndexOrThrow("custom")) == 1;
                item.uploaded = cursor.getInt(cursor.getColumnIndexOrThrow("uploaded")) == 1;
                rows.add(item);
            }
        }
        return rows;
    }
}
