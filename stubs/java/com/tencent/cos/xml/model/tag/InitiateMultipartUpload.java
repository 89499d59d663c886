// Stand-in for Tencent COS's InitiateMultipartUpload (com.qcloud.cos:cos-android, not served): the
// id under which a multipart upload is started and can be resumed.
package com.tencent.cos.xml.model.tag;

public class InitiateMultipartUpload {
    public String bucket;
    public String key;
    public String uploadId;

    @Override
    public String toString() {
        return "{InitiateMultipartUpload: bucket=" + bucket + ", key=" + key + ", uploadId=" + uploadId + "}";
    }
}
