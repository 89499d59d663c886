// Stand-in for Tencent COS's TransferStateListener (com.qcloud.cos:cos-android, not served).
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
