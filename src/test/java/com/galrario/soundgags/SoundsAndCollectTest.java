/*
 * Checks the Sounds and Collect tabs of the main screen against two saved sounds, and the Sounds
 * tab's action button, which either records or picks a file. Setup writes through the view model
 * directly before any tab opens, so each tab's first load already sees both rows: first take is
 * collected and second take is not.
 */
package com.galrario.soundgags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrario.soundgags.ui.LocalMusicActivity;
import com.galrario.soundgags.ui.MainActivity;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import model.SongItem;

public class SoundsAndCollectTest extends AppTest {
    private MainActivity main;

    @Before
    public void twoSavedSoundsOneCollected() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String name : new String[]{"first take", "second take"}) {
            SongItem item = new SongItem();
            item.name = name;
            item.path = "/sounds/" + name;
            item.custom = true;
            // Only first take starts collected.
            item.collected = name.startsWith("first");
            main.viewModel.save(item);
        }
    }

    private RecyclerView openTab(int tab) throws Exception {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both tabs show their list inside a fragment placed in the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.recyclerView);
    }

    private String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void soundsTabListsDeletesAndCollects() throws Exception {
        RecyclerView list = openTab(R.id.tab_sounds);
        // Rows load in the background and appear in save order.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("first take", title(list, 0));
        assertTrue(list.getChildAt(0).findViewById(R.id.imgLike).isSelected());
        // Delete is offered on these rows, which are both custom sounds.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imgDel).getVisibility());

        // Liking second take makes both sounds collected.
        list.getChildAt(1).findViewById(R.id.imgLike).performClick();
        waitUntil(() -> main.viewModel.collectList.getValue().size() == 2);

        // Deleting row 0 removes the stored row, and the list reloads to just second take.
        list.getChildAt(0).findViewById(R.id.imgDel).performClick();
        waitUntil(() -> list.getChildCount() == 1 && title(list, 0).equals("second take"));
        assertEquals(null, main.viewModel.find("first take"));
    }

    @Test
    public void collectTabListsAndUncollects() throws Exception {
        RecyclerView list = openTab(R.id.tab_collect);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("first take", title(list, 0));
        list.getChildAt(0).findViewById(R.id.imgLike).performClick();
        // Uncollecting drops the row from this tab, and with no rows left the empty view shows.
        waitUntil(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
        // The sound stays stored, only with collected cleared.
        assertFalse(main.viewModel.find("first take").collected);
    }

    @Test
    public void actionButtonRecordsOrUploads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the recording and audio-reading permissions before the button is used.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");
        openTab(R.id.tab_sounds);
        TextView action = main.findViewById(R.id.upload);

        // By default the button records, opening LocalMusicActivity.
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocalMusicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // This switches the button to upload, as its start_upload text shows.
        main.findViewById(R.id.diyImg).performClick();
        assertEquals(app.getString(R.string.start_upload), action.getText().toString());
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/audio/7");
        // -1 is Activity.RESULT_OK, returning the picked uri as the result data.
        shadowOf(main).receiveResult(picker, -1, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        Intent voice = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceRecorderActivity.class.getName(), voice.getComponent().getClassName());
        // The uri is passed on unread as KEY_path with no flag, unlike a recording's flag 1.
        assertEquals(picked.toString(), voice.getStringExtra("KEY_path"));
        assertFalse(voice.hasExtra("flag"));
    }
}
