/*
 * Drives the player screen end to end: opening it from a catalog card, pausing, looping and
 * liking, restarting from the strip, keeping volume in step and the sleep timer. Each screen is
 * opened with a SongItem in the list_data extra. Every test's media reports a one-minute length,
 * so playback never ends by itself during a test.
 */
package com.galrario.soundgags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrario.soundgags.ui.MainActivity;
import com.galrario.soundgags.ui.NowPlayingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import model.SongItem;

public class NowPlayingTest extends AppTest {
    @Before
    public void soundsLastAMinute() {
        // MediaInfo(60000, 0) gives a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private NowPlayingActivity open(SongItem item) {
        Intent intent = new Intent().putExtra("list_data", item);
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
        // Runs what the screen posted to the main thread during setup before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private SongItem firstCatalogSound() {
        return ReloadApplication.exploreItems.get(0).toSongItem();
    }

    @Test
    public void exploreCardOpensNowPlayingWithItsSound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The grid fills in the background, so the test waits for all three catalog cards.
        waitUntil(() -> grid.getChildCount() == 3);
        // Card index 1 is expected to be Air Horn.
        grid.getChildAt(1).findViewById(R.id.imgRelay).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        SongItem item = started.getParcelableExtra("list_data");
        assertEquals("Air Horn", item.name);
        NowPlayingActivity player = open(item);
        assertEquals("Air Horn", player.getBinding().titleView.getText().toString());
        assertTrue(player.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, player.getBinding().playingIcon.getVisibility());
    }

    @Test
    public void playAreaPausesAndLoopAndLikeAreKept() throws Exception {
        SongItem item = firstCatalogSound();
        NowPlayingActivity activity = open(item);
        activity.getBinding().playLayout.performClick();
        assertFalse(activity.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, activity.getBinding().toPlayIcon.getVisibility());
        activity.getBinding().playLayout.performClick();
        assertTrue(activity.getMediaPlayer().isPlaying());

        activity.getBinding().loopButton.performClick();
        assertTrue(activity.getMediaPlayer().isLooping());

        activity.getBinding().likeButton.performClick();
        // The like is written in the background, so the test waits until the stored row shows it.
        waitUntil(() -> {
            SongItem row = activity.getViewModel().find(item.name);
            return row != null && row.collected;
        });
        // A new screen of the same sound shows it liked.
        NowPlayingActivity again = open(item);
        // Polls rather than asserts at once, because the state may be set after a background read.
        waitUntil(() -> again.getBinding().likeButton.isSelected());
    }

    @Test
    public void stripCardRestartsWithThatSound() throws Exception {
        NowPlayingActivity activity = open(firstCatalogSound());
        RecyclerView strip = activity.getBinding().recyclerView;
        waitUntil(() -> strip.getChildCount() == 3);
        // Card index 2 in the strip is expected to be Crickets; picking it starts a new screen and
        // finishes this one.
        strip.getChildAt(2).findViewById(R.id.imgCard).performClick();
        SongItem next = shadowOf(activity).getNextStartedActivity().getParcelableExtra("list_data");
        assertEquals("Crickets", next.name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void volumeBarAndStreamFollowEachOther() {
        ActivityController<NowPlayingActivity> screen = Robolectric.buildActivity(NowPlayingActivity.class, new Intent().putExtra("list_data", firstCatalogSound())).setup();
        NowPlayingActivity activity = screen.get();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Bar progress and stream volume use the same units, so progress 3 means volume 3.
        activity.getBinding().seekBar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // The screen learns of outside volume changes through this broadcast, which is delivered
        // when the looper idles.
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, activity.getBinding().seekBar.getProgress());

        screen.destroy();
        // Destroying the screen must unregister its volume receiver.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("android.media.VOLUME_CHANGED_ACTION")));
    }

    @Test
    public void sleepTimerStopsPlaybackAndOffCancelsIt() {
        NowPlayingActivity activity = open(firstCatalogSound());
        activity.getBinding().timerButton.performClick();
        View options = activity.getDialog().popup.getContentView();
        ((TextView) options.findViewById(R.id.tv_15s)).performClick();
        assertTrue(options.findViewById(R.id.tv_15s).isSelected());
        // Idling 14 s and then 2 s more brackets the 15 s timer: the sound is still playing just
        // before the mark and stopped just after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(activity.getMediaPlayer().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, activity.getBinding().toPlayIcon.getVisibility());

        // Resumes playback, then picks 30 s and at once turns the timer off.
        activity.getBinding().playLayout.performClick();
        options.findViewById(R.id.tv_30s).performClick();
        options.findViewById(R.id.tv_off).performClick();
        // 31 s passes the 30 s mark, so a sound still playing proves that off cancelled the
        // pending stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(activity.getMediaPlayer().isPlaying());
    }
}
