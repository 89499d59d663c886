// Stand-in for Tencent RDelivery (com.tencent.rdelivery, not served): told how a full config
// request ended.
package com.tencent.rdelivery.listener;

public interface FullReqResultListener {
    void onSuccess();

    void onFail(String reason);
}
