/*
 * Wraps the shared AudioRecorder singleton so callers can start a recording and later receive the
 * audio file path and duration through a DodAudioRecorderCallBack; stopRecord2 forwards the stop
 * request to that same recorder.
 */
package com.galrodex.imkit;

import com.galrodex.imkit.callback.DodAudioRecorderCallBack;
import com.tencent.qcloud.tuikit.tuichat.component.AudioRecorder;

public class DodAudioRecorderKit {

    public static DodAudioRecorderKit INSTANCE = new DodAudioRecorderKit();

    public static DodAudioRecorderKit getInstance() {
        return INSTANCE;
    }

    private DodAudioRecorderKit() {
    }

    public void startRecord2(DodAudioRecorderCallBack callBack){
        AudioRecorder.getInstance().startRecord(new AudioRecorder.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                if (callBack != null) {
                    int duration = AudioRecorder.getInstance().getDuration();
                    String audioPath = AudioRecorder.getInstance().getPath();
                    callBack.onSuccess(audioPath,duration);
                }
            }

            @Override
            public void onVoiceDb(double db) {
            }
        });
    }

    public void stopRecord2(){
        AudioRecorder.getInstance().stopRecord();
    }
}
