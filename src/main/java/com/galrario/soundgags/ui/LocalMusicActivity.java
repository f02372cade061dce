/*
 * The recording screen keeps its state in public fields that RecordButtonListener and
 * ElapsedTimeRunnable read and write: isRecording, the RecordHelper, startTime and recordTime. Its
 * layout is wrapped in a ThreeViewBinding whose first, second and third fields are the tip, the
 * recording time and the record button, and ElapsedTimeRunnable kind 6 writes the clock into
 * second. onDestroy removes the ticker and releases a live recorder so that neither outlives the
 * screen.
 */
package com.galrario.soundgags.ui;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galrario.soundgags.R;

import java.io.File;

import app.fragment.ElapsedTimeRunnable;
import app.fragment.RecordButtonListener;
import base.BaseActivity;
import bindings.ThreeViewBinding;

/** The recorder: a tap starts recording into the cache, the next tap stops it and opens the preview. */
public final class LocalMusicActivity extends BaseActivity {
    public ThreeViewBinding binding;
    /**
     * Bound to the main looper, so the ticker runs on the UI thread and may update views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isRecording;
    public RecordHelper recordHelper;
    public ElapsedTimeRunnable timerTask;
    public long startTime;
    public long recordTime;

    /** Whether recording started, the recorder, and the path of the file it writes. */
    public static final class RecordHelper {
        public boolean started;
        public MediaRecorder recorder;
        public String outputPath;

        /**
         * recorder must be non-null here; setting it to null afterwards marks the helper as
         * released.
         */
        public void release() {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, because setContentView attaches it below.
        View view = getLayoutInflater().inflate(R.layout.activity_local_music, null, false);
        binding = new ThreeViewBinding(view, view.findViewById(R.id.tip), view.findViewById(R.id.record_time), view.findViewById(R.id.record));
        setContentView(view);
        recordHelper = new RecordHelper();
        // Set to one fixed cache file, so each new recording overwrites the last.
        recordHelper.outputPath = new File(getCacheDir(), "record.3gp").getAbsolutePath();
        view.findViewById(R.id.back).setOnClickListener(new RecordButtonListener(this, 0));
        ((View) binding.third).setOnClickListener(new RecordButtonListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            // Without this, the ticker would keep reposting itself and updating the views of a
            // destroyed screen.
            handler.removeCallbacks(timerTask);
        }
        if (recordHelper.recorder != null) {
            recordHelper.release();
        }
    }
}
