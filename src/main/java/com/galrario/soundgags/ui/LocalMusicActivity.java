package com.galrario.soundgags.ui;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.emoji2.text.z_2;
import androidx.fragment.app.f_2;

import com.galrario.soundgags.R;

import java.io.File;

import app.fragment.RecordButtonListener;
import base.BaseActivity;

/** The recorder: a tap starts recording into the cache, the next tap stops it and opens the preview. */
public final class LocalMusicActivity extends BaseActivity {
    public z_2 binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isRecording;
    public RecordHelper recordHelper;
    public f_2 timerTask;
    public long startTime;
    public long recordTime;

    /** b: recording started, c: the MediaRecorder, d: the output file's path. */
    public static final class RecordHelper {
        public boolean b;
        public Object c;
        public Object d;

        /** Releases the recorder. */
        public void g() {
            ((MediaRecorder) c).release();
            c = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_local_music, null, false);
        binding = new z_2(view, view.findViewById(R.id.tip), view.findViewById(R.id.record_time), view.findViewById(R.id.record));
        setContentView(view);
        recordHelper = new RecordHelper();
        recordHelper.d = new File(getCacheDir(), "record.3gp").getAbsolutePath();
        view.findViewById(R.id.back).setOnClickListener(new RecordButtonListener(this, 0));
        ((View) binding.d_2).setOnClickListener(new RecordButtonListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            handler.removeCallbacks(timerTask);
        }
        if (recordHelper.c != null) {
            recordHelper.g();
        }
    }
}
