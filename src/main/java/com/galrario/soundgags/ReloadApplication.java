/*
 * Builds the app-wide catalog when the process starts. onCreate parses a JSON array from the
 * assets into Recording objects and keeps them in a static list for the Explore tab.
 */
package com.galrario.soundgags;

import android.app.Application;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.io.ByteStreamsKt;
import model.Recording;

public final class ReloadApplication extends Application {
    /** The catalog that the Explore tab shows. */
    public static ArrayList<Recording> exploreItems;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity is created, so exploreItems is set for every screen; a
        // failure throws here and the app doesn't start.
        exploreItems = loadCatalog(this);
    }

    /**
     * Reads assets/catalog.json. Each sound is copied once into app storage so that a player can
     * read it by path; covers load from the assets.
     */
    public static ArrayList<Recording> loadCatalog(Context context) {
        ArrayList<Recording> items = new ArrayList<>();
        // Every entry needs the string keys sound, title and cover; a missing key throws
        // JSONException, which becomes an IllegalStateException.
        try (InputStream in = context.getAssets().open("catalog.json")) {
            JSONArray entries = new JSONArray(new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8));
            for (int n = 0; n < entries.length(); n++) {
                JSONObject entry = entries.getJSONObject(n);
                String sound = entry.getString("sound");
                File file = new File(context.getFilesDir(), sound);
                // A copy that already exists is kept, so later launches skip the copy; an asset
                // changed under the same name isn't copied again.
                if (!file.exists()) {
                    try (InputStream source = context.getAssets().open("sounds/" + sound);
                         OutputStream target = new FileOutputStream(file)) {
                        // The copy goes in 8192-byte chunks, and both streams close when the block
                        // ends, even on failure.
                        ByteStreamsKt.copyTo(source, target, 8192);
                    }
                }
                items.add(new Recording(entry.getString("title"),
                        "file:///android_asset/covers/" + entry.getString("cover"), file.getAbsolutePath()));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The catalog in assets can't be read", e);
        }
        return items;
    }
}
