// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): a network init's result.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
