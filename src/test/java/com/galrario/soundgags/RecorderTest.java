/*
 * Covers the recorder and the preview-and-save screen. Recording hands its file to the preview
 * with flag 1, while a picked content uri is copied to a local file first. Unreadable input is
 * neither played nor saved. Playback shows elapsed time and drops the player at the end, and
 * saving checks the name before storing. Each test's media reports three seconds, so a preview
 * plays out within the simulated clock.
 */
package com.galrario.soundgags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galrario.soundgags.ui.LocalMusicActivity;
import com.galrario.soundgags.ui.MainActivity;
import com.galrario.soundgags.ui.VoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

public class RecorderTest extends AppTest {
    @Before
    public void recordingsLastThreeSeconds() {
        // A 3000 ms duration lets previewPlaysWithTimeAndStops reach the end after 4.5 s of clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Records for two seconds, as the device would write the file, and returns the preview intent. */
    private Intent record() throws Exception {
        LocalMusicActivity recorder = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        TextView time = recorder.findViewById(R.id.record_time);
        recorder.findViewById(R.id.record).performClick();
        assertTrue(recorder.isRecording);
        // 2.5 s shows as 00:02, so the timer shows whole seconds, rounding down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", time.getText().toString());
        Files.write(new File(recorder.recordHelper.outputPath).toPath(), new byte[]{1, 2, 3});
        // The second tap stops recording, opens the preview and finishes the recorder.
        recorder.findViewById(R.id.record).performClick();
        assertTrue(recorder.isFinishing());
        return shadowOf(recorder).getNextStartedActivity();
    }

    private VoiceRecorderActivity preview(Intent intent) {
        return Robolectric.buildActivity(VoiceRecorderActivity.class, intent).setup().get();
    }

    private void save(VoiceRecorderActivity activity, String name) throws Exception {
        ((EditText) activity.findViewById(R.id.save_edit)).setText(name);
        activity.findViewById(R.id.save).performClick();
        // Saving finishes in the background and any toast marks its end, so callers reset earlier
        // toasts first whenever one may already exist.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void recordingOpensThePreviewWithItsFile() throws Exception {
        Intent intent = record();
        assertEquals(VoiceRecorderActivity.class.getName(), intent.getComponent().getClassName());
        // flag 1 marks a fresh recording, while a picked file arrives with no flag.
        assertEquals(1, intent.getIntExtra("flag", 0));
        assertTrue(new File(intent.getStringExtra("KEY_path")).exists());
    }

    @Test
    public void pickedFileIsCopiedForThePreview() throws Exception {
        Uri picked = Uri.parse("content://media/audio/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5, 6}));
        VoiceRecorderActivity activity = preview(new Intent().putExtra("KEY_path", picked.toString()));
        // The preview reads the content uri and keeps a byte-for-byte local copy at filePath.
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(new File(activity.filePath).toPath()));
    }

    @Test
    public void unreadableFileIsNeitherPlayedNorSaved() throws Exception {
        String lost = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lost.3gp").getAbsolutePath();
        // The file is never created, and the shadow player throws IOException when given this
        // source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(lost), new IOException("unreadable"));
        VoiceRecorderActivity activity = preview(new Intent().putExtra("flag", 1).putExtra("KEY_path", lost));
        // Trying to play leaves no player and the play button unselected.
        activity.findViewById(R.id.audio_time_layout).performClick();
        assertEquals(null, activity.mediaPlayer);
        assertFalse(activity.findViewById(R.id.btn_play).isSelected());
        save(activity, "lost take");
        // A failed save shows save_fail and keeps the screen open.
        assertEquals(activity.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A picked file whose copy fails leaves no path to save from.
        Uri picked = Uri.parse("content://media/audio/8");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        });
        VoiceRecorderActivity unread = preview(new Intent().putExtra("KEY_path", picked.toString()));
        // Clears the earlier save_fail toast so that save waits for a fresh one.
        ShadowToast.reset();
        save(unread, "lost take");
        assertEquals(activity.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(unread.isFinishing());
    }

    @Test
    public void previewPlaysWithTimeAndStops() throws Exception {
        VoiceRecorderActivity activity = preview(record());
        TextView time = activity.findViewById(R.id.audio_time);
        activity.findViewById(R.id.audio_time_layout).performClick();
        // At 1.5 s the player is running and the clock shows the whole second 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("00:01", time.getText().toString());
        // 4.5 s in total passes the 3 s length, so playback has ended, the player field is null
        // and the button is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, activity.mediaPlayer);
        assertFalse(activity.findViewById(R.id.btn_play).isSelected());
    }

    @Test
    public void saveChecksTheNameThenStoresTheSound() throws Exception {
        VoiceRecorderActivity activity = preview(record());
        save(activity, "");
        // An empty name is refused with save_tip.
        assertEquals(activity.getString(R.string.save_tip), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        save(activity, "first take");
        assertEquals(activity.getString(R.string.save_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The sound is kept in the cache directory under the name plus .mp3.
        assertTrue(new File(activity.getCacheDir(), "first take.mp3").exists());

        VoiceRecorderActivity second = preview(record());
        ShadowToast.reset();
        save(second, "first take");
        // A name that is already stored is refused with name_hint, the field is cleared and the
        // screen stays open.
        assertEquals(activity.getString(R.string.name_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) second.findViewById(R.id.save_edit)).getText().toString());
        assertFalse(second.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_sounds).performClick();
        // Exactly one entry shows that neither the empty name nor the duplicate was stored.
        waitUntil(() -> main.viewModel.soundList.getValue() != null && main.viewModel.soundList.getValue().size() == 1);
        assertEquals("first take", main.viewModel.soundList.getValue().get(0).name);
    }
}
