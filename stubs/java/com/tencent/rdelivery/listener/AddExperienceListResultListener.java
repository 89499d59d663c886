// Stand-in for Tencent RDelivery (com.tencent.rdelivery, not served): told how adding the user to
// an experience list ended.
package com.tencent.rdelivery.listener;

public interface AddExperienceListResultListener {
    void onSuccess();

    void onFail(String reason);
}
