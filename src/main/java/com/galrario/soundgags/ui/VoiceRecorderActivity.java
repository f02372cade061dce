/*
 * Screen that loads one audio file and plays it from a play button, with a time readout, back,
 * time-area and save controls. onCreate checks that the layout holds every required view, builds
 * the binding and resolves filePath: either a path taken straight from the intent, or a cache copy
 * of a content URI. togglePlayback reads the play button's selected state. When selected, the
 * first call creates the player and prepares it asynchronously, and a later call with the player
 * present starts playback and posts the timer. When not selected, it stops the timer and releases
 * the player; onDestroy does the same cleanup.
 */
package com.galrario.soundgags.ui;

import model.PlayerViewModel;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import listener.PlaybackCompletionListener;
import listener.PreparedListener;
import listener.RecorderClickListener;

import app.fragment.ElapsedTimeRunnable;
import base.BaseActivity;

import kotlin.io.CloseableKt;
import com.galrario.soundgags.R;
import com.galrario.soundgags.setting.SetTxtView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import bindings.SoundBinding;

import util.ViewBindings;

public final class VoiceRecorderActivity extends BaseActivity {
    /**
     * Default for the "flag" extra, so any flag other than 1 takes the content-URI path; it is
     * also the mode given to the back button's listener.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Created lazily on the first start and reused afterwards; removed from the handler on stop
     * and on destroy.
     */
    public ElapsedTimeRunnable timerRunnable;

    /**
     * Null means no player exists; a non-null player is either still preparing or already
     * prepared.
     */
    public MediaPlayer mediaPlayer;

    public PlayerViewModel viewModel;

    public SoundBinding binding;

    /**
     * Null when copying the URI content failed; togglePlayback's catch branch handles a source
     * that cannot be set.
     */
    public String filePath;

    /**
     * Reset to elapsedRealtime each time playback starts.
     */
    public long startTime;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so timer
     * posts run on that thread.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent status bar with LAYOUT_FULLSCREEN lets the content draw beneath it.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Re-reads the flags so that OR-ing in the light-status-bar flag keeps the two set above.
        int flag = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Inflated with no parent and not attached; the root is cast because the layout's root is
        // a ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_voice_recorder, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        SoundBinding inflate = null;
        // id of the first required child view that is missing from the layout
        int missingId;
        // Each step stores its id before the lookup, so a break leaves the id of the first view
        // that failed. audio_im, name and title_layout are checked but not passed to the binding.
        lookup:
        {
            missingId = R.id.audio_im;
            if (ViewBindings.findChildViewById(view, R.id.audio_im) == null) {
                break lookup;
            }
            missingId = R.id.audio_time;
            SetTxtView audioTime = (SetTxtView) ViewBindings.findChildViewById(view, R.id.audio_time);
            if (audioTime == null) {
                break lookup;
            }
            missingId = R.id.audio_time_layout;
            LinearLayout audioTimeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.audio_time_layout);
            if (audioTimeLayout == null) {
                break lookup;
            }
            missingId = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
            if (back == null) {
                break lookup;
            }
            missingId = R.id.btn_play;
            ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_play);
            if (btnPlay == null) {
                break lookup;
            }
            missingId = R.id.name;
            if (ViewBindings.findChildViewById(view, R.id.name) == null) {
                break lookup;
            }
            missingId = R.id.save;
            TextView save = (TextView) ViewBindings.findChildViewById(view, R.id.save);
            if (save == null) {
                break lookup;
            }
            missingId = R.id.save_edit;
            EditText saveEdit = (EditText) ViewBindings.findChildViewById(view, R.id.save_edit);
            if (saveEdit == null) {
                break lookup;
            }
            missingId = R.id.title_layout;
            if (ViewBindings.findChildViewById(view, R.id.title_layout) == null) {
                break lookup;
            }
            inflate = new SoundBinding(root, audioTime, audioTimeLayout, back, btnPlay, save, saveEdit);
        }
        // Null only when a break left the block early.
        if (inflate == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflate;
        setContentView(root);
        this.viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        ((SetTxtView) this.binding.audioTime).setText(R.string.time_init);
        Intent intent = getIntent();
        // A flag of 1 means the extra already holds a file path; any other value is treated as a
        // URI string.
        int flag2 = intent.getIntExtra("flag", MODE_DEFAULT);
        if (flag2 == 1) {
            this.filePath = intent.getStringExtra("KEY_path");
            Log.e("dbg", "save path is" + this.filePath);
        } else {
            String fileUriString = intent.getStringExtra("KEY_path");
            Uri fileUri = Uri.parse(fileUriString);
            ContentResolver contentResolver = getContentResolver();
            // copy the picked content into a cache file so the player can read it by path
            try {
                InputStream inputStream = contentResolver.openInputStream(fileUri);
                try {
                    // The fixed cache name means each URI opened this way overwrites the previous
                    // copy.
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(getCacheDir(), "temp_audio_file.mp3"));
                    try {
                        if (inputStream != null) {
                            // read returns -1 at the end of the stream; a 2500-byte source is
                            // written as 1024, 1024, then 452 bytes.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, length);
                            }
                            // Set only after the whole copy has finished without throwing.
                            filePath = new File(getCacheDir(), "temp_audio_file.mp3").getAbsolutePath();
                        } else {
                            Log.e("SaveActivity", "Input stream is null");
                            filePath = null;
                        }
                    } catch (Throwable throwable) {
                        // closeFinally closes the stream and attaches any close failure to the
                        // original throwable, which is then rethrown.
                        CloseableKt.closeFinally(fileOutputStream, throwable);
                        throw throwable;
                    }
                    fileOutputStream.close();
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(inputStream, throwable);
                    throw throwable;
                }
                // openInputStream can return null, so close only a stream that was opened; the
                // output file is already closed at this point.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Log.e("SaveActivity", "Error reading file from URI", e);
                filePath = null;
            }
        }

        ((ImageView) this.binding.back).setOnClickListener(new RecorderClickListener(this, MODE_DEFAULT));
        ((LinearLayout) this.binding.audioTimeLayout).setOnClickListener(new RecorderClickListener(this, 1));
        ((TextView) this.binding.save).setOnClickListener(new RecorderClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the callback stops further timer posts after destruction; releasing the player
        // frees its media resources.
        if (this.timerRunnable != null) {
            this.handler.removeCallbacks(this.timerRunnable);
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }


    public final void togglePlayback() {
        // The button's selected state is the wanted state, so callers set it before calling, as
        // the catch branch below does.
        if (((ImageView) this.binding.btnPlay).isSelected()) {
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setAudioAttributes((new AudioAttributes.Builder())
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build());
                try {
                    this.mediaPlayer.setDataSource(this.filePath);
                } catch (Exception ignored) {
                    // A player without a source can't be prepared, so play goes back to off and
                    // the branch below releases it, as when playback completes.
                    ((ImageView) this.binding.btnPlay).setSelected(false);
                    togglePlayback();
                    return;
                }
                // prepareAsync returns at once; playback only starts when togglePlayback runs
                // again while the button is still selected and the player exists.
                this.mediaPlayer.setOnPreparedListener(new PreparedListener(this, 1));
                this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
                this.mediaPlayer.prepareAsync();
            } else {
                // No pause state exists: stopping releases the player, so the next play builds a
                // new player and starts from the beginning.
                this.mediaPlayer.start();

                if (this.timerRunnable == null) {
                    this.timerRunnable = new ElapsedTimeRunnable(7, this);
                }
                // Taken after start so that elapsed time counts from the moment playback began.
                this.startTime = SystemClock.elapsedRealtime();
                this.handler.post(this.timerRunnable);
            }
        } else {
            // Stop branch: the timer is cancelled before the player is released and set to null,
            // which forces a fresh prepare on the next play.
            if (this.timerRunnable != null) {
                this.handler.removeCallbacks(this.timerRunnable);
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }
}
