// Stand-in for Tencent COS's COSXMLUploadTask (com.qcloud.cos:cos-android, not served). The upload
// copies the source file into the bucket's folder (see CosXmlService) and answers its file:// URL
// as accessUrl. It first takes credentials from the service's provider, as the real upload signs
// its requests, and fails without valid ones. A file of the multipart size or more gets an upload
// id (a given one is kept). Events, in order: IN_PROGRESS, progress, then the result (onSuccess or
// onFail) and COMPLETED or FAILED; all on the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class COSXMLUploadTask {

    /** The result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final TransferConfig config;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final CosXmlRequest request;
    private String uploadId;
    private TransferState state = TransferState.WAITING;

    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;
    private TransferStateListener stateListener;
    private InitMultipleUploadListener initMultipleUploadListener;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath,
                     String srcPath, String uploadId) {
        this.service = service;
        this.config = config;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.uploadId = uploadId;
        this.request = new CosXmlRequest(bucket, cosPath);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setInitMultipleUploadListener(InitMultipleUploadListener listener) {
        initMultipleUploadListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    /** Stops the upload if it has not finished; no result is reported then. */
    public void cancel() {
        // Only cancel is offered here, while the COS SDK's upload task can also be paused and
        // resumed, so PAUSED and RESUMED_WAITING are never reached.
        if (state == TransferState.WAITING || state == TransferState.IN_PROGRESS) {
            setState(TransferState.CANCELED);
        }
    }

    void start() {
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    private void run() {
        if (state != TransferState.WAITING) {
            return;
        }
        setState(TransferState.IN_PROGRESS);
        if (service == null) {
            fail(new CosXmlClientException("CosXmlService is not initialized", null));
            return;
        }
        try {
            service.getCredentialProvider().getCredentials();
        } catch (Exception e) {
            fail(new CosXmlClientException("no valid credentials: " + e.getMessage(), e));
            return;
        }
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile()) {
            fail(new CosXmlClientException("upload file does not exist: " + srcPath, null));
            return;
        }
        long length = src.length();
        if (length >= config.divisionForUpload && initMultipleUploadListener != null && uploadId == null) {
            // Here the id is made locally and the whole file is still copied in one pass, whereas
            // the COS SDK gets the id from the service and sends the file in parts under it.
            uploadId = UUID.randomUUID().toString().replace("-", "");
            InitiateMultipartUpload init = new InitiateMultipartUpload();
            init.bucket = bucket;
            init.key = cosPath;
            init.uploadId = uploadId;
            initMultipleUploadListener.onSuccess(init);
        }
        File dst = service.getObjectFile(bucket, cosPath);
        try {
            copy(src, dst, length);
        } catch (IOException e) {
            fail(new CosXmlClientException("upload failed: " + e.getMessage(), e));
            return;
        }
        if (state != TransferState.IN_PROGRESS) {
            return;
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        // The status is fixed at 200 OK here, whereas the COS SDK reports the code and message the
        // service answered.
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = service.getObjectUrl(bucket, cosPath);
        if (resultListener != null) {
            resultListener.onSuccess(request, result);
        }
        setState(TransferState.COMPLETED);
    }

    private void copy(File src, File dst, long length) throws IOException {
        File dir = dst.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        byte[] buffer = new byte[(int) Math.max(64 * 1024, Math.min(length / 20, 4L * 1024 * 1024))];
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (progressListener != null) {
                    progressListener.onProgress(done, length);
                }
            }
        }
    }

    private void fail(CosXmlClientException e) {
        if (resultListener != null) {
            // The service exception is always null here, since no service answers, whereas the COS
            // SDK passes one when the service rejects the request.
            resultListener.onFail(request, e, null);
        }
        setState(TransferState.FAILED);
    }

    private void setState(TransferState newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }
}
