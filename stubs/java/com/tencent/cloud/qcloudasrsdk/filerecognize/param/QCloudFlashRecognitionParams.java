// Stand-in for Tencent Cloud ASR's QCloudFlashRecognitionParams (qcloudasrsdk, not served): the
// audio file and options of a flash recognition request.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

public class QCloudFlashRecognitionParams {

    private String path;
    private String voiceFormat;
    private int filterPunc;

    public static QCloudFlashRecognitionParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVoiceFormat() {
        return voiceFormat;
    }

    public void setVoiceFormat(String voiceFormat) {
        this.voiceFormat = voiceFormat;
    }

    public int getFilterPunc() {
        return filterPunc;
    }

    public void setFilterPunc(int filterPunc) {
        this.filterPunc = filterPunc;
    }
}
