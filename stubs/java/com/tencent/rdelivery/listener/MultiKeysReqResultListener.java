// Stand-in for Tencent RDelivery (com.tencent.rdelivery, not served): told how a request for some
// config keys ended.
package com.tencent.rdelivery.listener;

public interface MultiKeysReqResultListener {
    void onSuccess();

    void onFail(String reason);
}
