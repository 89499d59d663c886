// Stand-in for Tencent Cloud ASR's QCloudFlashRecognizer (qcloudasrsdk, not served). Speech
// recognition runs on Tencent's service, which this machine cannot reach, so recognize() answers on
// the main thread with no result and an exception that says so; getLastPath() names the audio file
// of the last request.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

public class QCloudFlashRecognizer {

    private static String lastPath;

    private QCloudFlashRecognizerListener callback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(QCloudFlashRecognitionParams params) {
        lastPath = params.getPath();
        final QCloudFlashRecognizerListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.recognizeResult(this, null,
                new Exception("speech recognition service is not available")));
    }

    public static String getLastPath() {
        return lastPath;
    }
}
