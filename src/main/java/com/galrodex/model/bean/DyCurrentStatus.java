package com.galrodex.model.bean;

/**
 * current_status of a dynamic. 0 is normal; review states come from the server and the negative
 * upload states are local to a video still uploading. Kotlin callers read both status and
 * getStatus(), so this enum is Java. Compare by status, never ordinal.
 */
public enum DyCurrentStatus {
    UPLOADING(-1), // 上传中
    UPLOAD_FAIL(-2), // 上传失败
    STATUS_REVIEWING(1), // 审核中
    STATUS_REVIEW_FAILED(2), // 审核失败
    STATUS_DELETE(3), // 已删除
    STATUS_NOT_VISIBLE(4), // 不可见
    STATUS_TYPE_CHANGED(5); // 类型已变更

    private final int status;

    DyCurrentStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
