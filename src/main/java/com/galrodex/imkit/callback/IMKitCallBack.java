package com.galrodex.imkit.callback;

/**
 * Result of a DodConversationKit call: the data on success, the IM module, code and text on error.
 */
public interface IMKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
