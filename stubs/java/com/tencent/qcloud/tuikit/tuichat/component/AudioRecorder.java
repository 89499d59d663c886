// Stand-in for TUIKit's TUIChat (see TUIChatLog): records a voice clip with the device microphone
// into the chat cache (AAC in an .m4a file).
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;

public class AudioRecorder {
    public interface Callback {
        void onCompletion(Boolean success);

        void onVoiceDb(double db);
    }

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private MediaRecorder recorder;
    private Callback callback;
    private String path;
    private long startTime;
    private int duration;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        stopInternal(false);
        this.callback = callback;
        File dir = new File(ServiceInitializer.getAppContext().getFilesDir(), "tuikit/record");
        dir.mkdirs();
        path = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        duration = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            TUIChatLog.e("AudioRecorder", "start record failed: " + e);
            release();
            finish(false);
        }
    }

    public void stopRecord() {
        stopInternal(true);
    }

    private void stopInternal(boolean report) {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        duration = (int) (SystemClock.elapsedRealtime() - startTime);
        release();
        if (report) {
            finish(ok);
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void finish(boolean success) {
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onCompletion(success);
        }
    }

    /** Milliseconds of the last recording. */
    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
