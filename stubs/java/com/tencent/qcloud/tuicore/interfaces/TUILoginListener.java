// Stand-in for TUIKit's TUICore (see ServiceInitializer): connection events of the IM login. The
// in-memory IM connects on every successful login and is never kicked off or expired.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
