/*
 * Uploads local images and files to a COS bucket through the COS XML SDK, using temporary session
 * credentials. The constructor stores a static key prefix and builds a CosXmlService whose
 * credential provider reads the secret id, key, token and validity window from the stored result
 * bean. A single upload passes the SDK result or a failure to a DataCallBack. A batch upload sets
 * each UploadImgBean's status, counts items that already have a storage URL as done, tracks
 * finished items in a shared volatile counter, and reports the whole list once the counter reaches
 * the list size. Static helpers build object names and add or remove image-processing query
 * parameters on URLs.
 */
package com.galrodex.zaldador.util.qcloud;

import android.text.TextUtils;

import com.galrodex.zaldador.GApp;
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils;
import com.galrodex.model.bean.QCosxmlResultBean;
import com.galrodex.model.bean.UploadImgBean;
import com.galrodex.model.bean.UploadStatus;
import com.galrodex.mvvm.util.ZHToastUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

public class QCosxmlManager {
    /**
     * Counts the items of the current batch that are done, meaning either already stored or
     * uploaded successfully. Every batch on this instance shares it, and it is reset to 0 only
     * when it equals a batch's size. It is changed from SDK listener callbacks.
     */
    public volatile
    int uploadedCount = 0;
    /**
     * CosSessionCredentialProvider reads this field each time the SDK fetches credentials, so the
     * next fetch uses whatever bean is stored here at that moment.
     */
    public QCosxmlResultBean resultBean;
    public CosXmlService cosXmlService;
    /**
     * Because this field is static, all instances share the prefix passed to the most recent
     * constructor call. Both upload paths put it in front of every object key.
     */
    public static String basePath;

    public QCosxmlManager(String basePath, QCosxmlResultBean qCosxmlResultBean) {
        QCosxmlManager.basePath = basePath;
        // 初始化QCOS
        initCosXmlService(qCosxmlResultBean);
    }

    /**
     * 初始化QCOS
     */
    public final void initCosXmlService(QCosxmlResultBean qCosxmlResultBean) {
        // 配置客户端
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion("ap-shanghai")
                .isHttps(true)
                .builder();

        // Stored so that the inner credential provider can read it later, when credentials are
        // requested.
        resultBean = qCosxmlResultBean;
        try {
            // Any exception from the constructor is swallowed, which leaves cosXmlService at its
            // earlier value, or null on the first call.
            cosXmlService = new CosXmlService(GApp.instance, config, new CosSessionCredentialProvider());
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates a new TransferManager on every call and uploads srcPath to basePath + cosPath with a
     * null upload id. On success the result is cast to COSXMLUploadTaskResult and passed to
     * callBack.onSuccess. The progress and state listeners do nothing.
     */
    public final void uploadSingleImage(String srcPath, String cosPath, DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult> callBack) {
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        File file = new File(srcPath);
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload("YOUR_BUCKET_NAME",
                basePath + cosPath, file.toString(), null);
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {

        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                callBack.onSuccess(cosxmlResult);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                String message;
                // The client exception takes precedence. The service exception is used only when
                // the client exception is null.
                if (clientException != null) {
                    message = "clientException = " + clientException.toString() + " ";
                    clientException.printStackTrace();
                } else {
                    message = "serviceException = " + serviceException.toString();
                    serviceException.printStackTrace();
                }
                ThinkingDataUtils.INSTANCE.trackCosUpload("Single image upload exception -> " + message);
                // The error code is always -100. getExceptionMessage returns "" when
                // serviceException is null, so a client-side failure reaches the callback with an
                // empty message, even though the tracked message has the details.
                callBack.onFailed(-100, getExceptionMessage(serviceException));
            }
        });
        cosxmlUploadTask.setTransferStateListener(state -> {

        });
    }

    public final String getExceptionMessage(CosXmlServiceException e) {
        return e != null ? e.getMessage() : "";
    }


    /**
     * 批量上传图片并返回所有任务句柄，供上层自行管理回调释放/取消。
     */
    public final void uploadImagesBatch(ArrayList<UploadImgBean> img, DataCallBack<ArrayList<UploadImgBean>> callBack,
                                   DataCallBack<HashMap<String, COSXMLUploadTask>> setTransferCallBack,
                                   boolean showUploadFailedToast) {
        // One TransferManager serves the whole batch, and each image that still needs uploading
        // gets its own task.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // A one-element array lets the anonymous listeners change the flag. Only the first failure
        // in this call can show a toast.
        final boolean[] uploadErrorToastShown = {false};
        // Maps each object name to its running task. An entry is removed on success or failure,
        // and the map is passed to setTransferCallBack after the loop so the caller can cancel
        // tasks that are still running.
        final HashMap<String, COSXMLUploadTask> onProgressMapBridge = new HashMap<>();
        for (UploadImgBean data : img) {
            // An item with a non-empty storage URL is not uploaded again; the else branch counts
            // it as done.
            if (TextUtils.isEmpty(data.getFileStorageUrl())) {
                data.setUploadStatus(UploadStatus.UPLOADING.getStatus());
                // An upload id saved on the bean by the init-multipart listener is passed back to
                // upload(). An empty id is passed as null.
                final String uploadId =
                        !TextUtils.isEmpty(data.getUploadId())
                                ? data.getUploadId()
                                : null;
                // Reuses the bean's preset name if it has one. A generated name is not stored on
                // the bean, so each call generates a fresh name with a new timestamp.
                String formatImageName = buildFormatImageName(data);
                final String cosPath = basePath + formatImageName;
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload("YOUR_BUCKET_NAME",
                        cosPath, new File(data.getImgPath()).toString(), uploadId);
                onProgressMapBridge.put(formatImageName, cosxmlUploadTask);
                // Saves the multipart upload id on the bean, so a later batch call with the same
                // bean passes it to upload().
                cosxmlUploadTask.setInitMultipleUploadListener(initiateMultipartUploadResult -> {
                    String uploadIdLocal = initiateMultipartUploadResult.uploadId;
                    data.setUploadId(uploadIdLocal);
                    System.out.println("transferBatchUploadObjects uploadId = " + uploadIdLocal +
                            " --> initiateMultipartUpload = " + initiateMultipartUploadResult.toString());
                });
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        // Clears the bean's task handle, counts the item and stores the returned
                        // access URL, so later batch calls skip this item. Overall completion is
                        // reported by the state listener, not here.
                        data.setCOSXMLUploadTask(null);
                        uploadedCount++;
                        String imageUrl = cosXmlResult.accessUrl;
                        data.setFileStorageUrl(imageUrl);
                        data.setUploadStatus(UploadStatus.UPLOAD_SUCCESS.getStatus());
                        onProgressMapBridge.remove(formatImageName);
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // Each failed item triggers its own onFailed(-100, …) call. The status
                        // becomes UPLOAD_FAIL only after that callback runs, so the callback still
                        // sees UPLOADING. A failed item is never added to uploadedCount.
                        data.setCOSXMLUploadTask(null);
                        String message;
                        if (clientException != null) {
                            message = "clientException = " + clientException.toString();
                            clientException.printStackTrace();
                        } else {
                            message = " serviceException = " + serviceException.toString();
                            serviceException.printStackTrace();
                        }
                        // The toast flag is set even when showUploadFailedToast is false, so a
                        // toast is considered at most once per batch.
                        if (!uploadErrorToastShown[0]) {
                            uploadErrorToastShown[0] = true;
                            if (showUploadFailedToast) {
                                ZHToastUtils.Companion.showLongText("图片上传失败 -> " + message);
                            }
                        }
                        ThinkingDataUtils.INSTANCE.trackCosUpload("Multiple image upload exception -> " + message + " cosPath = " + cosPath);
                        callBack.onFailed(-100, getExceptionMessage(serviceException));
                        data.setUploadStatus(UploadStatus.UPLOAD_FAIL.getStatus());
                        onProgressMapBridge.remove(formatImageName);
                    }
                });
                cosxmlUploadTask.setTransferStateListener(state -> {
                    // The counter is compared with the size of the whole list, including items
                    // skipped because they already had a URL. Example: three images, one already
                    // stored. The else branch raises the counter to 1, two successes raise it to
                    // 3, and the COMPLETED check that sees 3 delivers the list and resets the
                    // counter.
                    if (state.equals(TransferState.COMPLETED)) {
                        if (uploadedCount == img.size()) {
                            callBack.onSuccess(img);
                            uploadedCount = 0;
                        }
                    } else {
                        // States other than COMPLETED are only tracked, together with the
                        // counter's current value.
                        ThinkingDataUtils.INSTANCE.trackCosUploadAlt("Multiple image upload UploadTaskState -> cosPath = " + cosPath + " TransferState = " + state.toString() + " HasUploadCounter = " + uploadedCount);
                    }
                });
                cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> notifyProgress(callBack, data, complete, target));
            } else {
                // If every item already has a URL, onSuccess runs synchronously inside this loop,
                // before setTransferCallBack receives the empty map.
                uploadedCount++;
                data.setUploadStatus(UploadStatus.UPLOAD_SUCCESS.getStatus());
                if (uploadedCount == img.size()) {
                    callBack.onSuccess(img);
                    uploadedCount = 0;
                }
            }
        }
        // The task-map callback is optional; uploadImageList passes null.
        if (setTransferCallBack != null) {
            setTransferCallBack.onSuccess(onProgressMapBridge);
        }
    }

    public static void notifyProgress(DataCallBack<ArrayList<UploadImgBean>> callBack, UploadImgBean data, long complete, long target) {
        callBack.onProgress(complete, target, data);
    }

    /**
     * Returns the preset name when it is non-empty. Otherwise it builds hash_millis_width_height
     * plus the original extension, using 200 for a width or height below 1. Example: "photo.jpg"
     * with width 0 and height 600 gives "<hash of "photo">_<millis>_200_600.jpg". A name with no
     * dot, or an empty or null name, is returned unchanged.
     */
    public static String buildFormatImageName(UploadImgBean uploadImgBean) {
        String formatImageName = uploadImgBean.getFormatImageName();
        if (!TextUtils.isEmpty(formatImageName)) {
            return formatImageName;
        } else {
            String imgName = uploadImgBean.getImgName();
            if (!TextUtils.isEmpty(imgName)) {
                StringBuilder sb = new StringBuilder();
                // Uses the last dot, so "a.b.png" hashes "a.b" and keeps ".png".
                int index = imgName.lastIndexOf(".");
                if (index != -1) {
                    imgName = sb.append(imgName.substring(0, index).hashCode())
                            .append("_").append(System.currentTimeMillis())
                            .append("_").append(uploadImgBean.getWidth() < 1 ? 200 : uploadImgBean.getWidth())
                            .append("_").append(uploadImgBean.getHeight() < 1 ? 200 : uploadImgBean.getHeight())
                            .append(imgName.substring(index)).toString();
                }
            }
            System.out.println("formatImageName org = " + uploadImgBean.getImgName() + " --> res = " + imgName);
            return imgName;
        }
    }

    /**
     * 为图片 URL 追加 COS 压缩参数 (仅当未包含时)。
     */
    public static String addCompressionParams(String url) {
        // A null or empty URL gives "". A URL that already has the marker is returned as is, so
        // calling this twice adds the parameters only once.
        if (url == null || url.isEmpty()) {
            return "";
        }
        // 如果已经包含压缩参数，直接返回
        if (url.contains("?imageMogr2/")) {
            return url;
        }
        // 质量 30, 忽略错误
        return url + "?imageMogr2/quality/30/ignore-error/1";
    }

    /**
     * 去除图片 URL 中的 COS 压缩参数。
     */
    public static String stripCompressionParams(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        // Cuts at the first marker and drops everything after it, which undoes
        // addCompressionParams: "u?imageMogr2/quality/30/ignore-error/1" becomes "u".
        int index = url.indexOf("?imageMogr2/");
        if (index != -1) {
            return url.substring(0, index);
        }
        return url;
    }

    /**
     * 上传单个文件
     *
     * @param srcPath  要上传文件的本地路径（完整路径包含文件名）
     * @param cosPath  要上传文件的 COS 路径（相对路径，基于当前appId:区域:Bucket）
     * @param callBack 上传回调
     */
    public void uploadSingleFile(String srcPath, String cosPath, DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult> callBack) {
        uploadSingleImage(srcPath, cosPath, callBack);
    }

    /**
     * 上传图片集合
     *
     * @param data     图片集合
     * @param progress 上传进度回调
     */
    public void uploadImageList(ArrayList<UploadImgBean> data, DataCallBack<ArrayList<UploadImgBean>> progress) {
        // Shows a toast on the first failure and reports no task map.
        uploadImagesWithCallbacks(data, progress, null, true);
    }

    /**
     * 批量上传（回调版本）：提供进度、完成及任务句柄集合回调。
     *
     * @param data                    待上传图片列表
     * @param progress                单张进度 / 可在属性完成时判断整体完成
     * @param onProgressTasksCallback 回传 Map<文件名, COSXMLUploadTask>，供调用方统一取消
     * @param showUploadFailedToast   上传失败时是否显示提示
     */
    public void uploadImagesWithCallbacks(ArrayList<UploadImgBean> data,
                                          DataCallBack<ArrayList<UploadImgBean>> progress,
                                          DataCallBack<HashMap<String, COSXMLUploadTask>> onProgressTasksCallback,
                                          boolean showUploadFailedToast) {
        System.out.println("cosXmlService : " + cosXmlService);
        uploadImagesBatch(data, progress, onProgressTasksCallback, showUploadFailedToast);
    }

    /**
     * A marker annotation with no members and SOURCE retention.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CosPath {
    }

    /**
     * Because this is an inner class, it reads the enclosing instance's resultBean each time
     * fetchNewCredentials is called, not when the provider is created. It builds session
     * credentials from the temporary id, key and token and the bean's start and expiry times.
     */
    public class CosSessionCredentialProvider extends BasicLifecycleCredentialProvider {
        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            QCosxmlResultBean cosResultBean = resultBean;
            return new SessionQCloudCredentials(cosResultBean.getTmp_secret_id(),
                    cosResultBean.getTmp_secret_key(),
                    cosResultBean.getSession_token(),
                    cosResultBean.getStart_time(),
                    cosResultBean.getExpired_time());
        }
    }
}
