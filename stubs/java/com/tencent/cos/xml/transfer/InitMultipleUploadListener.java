// Stand-in for Tencent COS's InitMultipleUploadListener (com.qcloud.cos:cos-android, not served):
// told the upload id when a multipart upload starts.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;

public interface InitMultipleUploadListener {
    void onSuccess(InitiateMultipartUpload initiateMultipartUpload);
}
