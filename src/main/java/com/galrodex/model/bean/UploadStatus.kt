package com.galrodex.model.bean

/**
 * Local upload state of a picked image or video (UploadImgBean). Compare by status, never ordinal.
 */
enum class UploadStatus(val status: Int) {
    DEFAULT(0),
    UPLOADING(1), // 上传中
    UPLOAD_SUCCESS(2), // 上传成功
    UPLOAD_FAIL(3), // 上传失败
    UPLOAD_SUCCESS_BUT_PUBLISH_FAIL(4) // 上传成功但发布失败
}
