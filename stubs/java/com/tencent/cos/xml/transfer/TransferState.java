// Stand-in for Tencent COS's TransferState (com.qcloud.cos:cos-android, not served).
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    PAUSED,
    RESUMED_WAITING,
    COMPLETED,
    CANCELED,
    FAILED
}
