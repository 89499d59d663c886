// Stand-in for Tencent Cloud ASR's QCloudFlashRecognizerListener (qcloudasrsdk, not served).
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashRecognizerListener {
    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}
