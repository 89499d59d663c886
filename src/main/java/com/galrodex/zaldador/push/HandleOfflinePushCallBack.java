/*
 * Callback that reports one boolean result, passed as isBackground.
 */
package com.galrodex.zaldador.push;

public interface HandleOfflinePushCallBack {
    void onResult(boolean isBackground);
}
