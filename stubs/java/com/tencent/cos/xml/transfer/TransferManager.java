// Stand-in for Tencent COS's TransferManager (com.qcloud.cos:cos-android, not served): starts
// uploads through a CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /**
     * Uploads the file at srcPath as cosPath in bucket. The task runs on the main thread after
     * this call returns, so listeners set on the returned task see all of its events.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, config, bucket, cosPath, srcPath, uploadId);
        task.start();
        return task;
    }
}
