// Stand-in for TUIKit's TUICore (see ServiceInitializer): login to the in-memory IM stand-in
// (com.tencent.imsdk.v2) and the login listeners.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    private static final List<TUILoginListener> listeners = new CopyOnWriteArrayList<>();

    /** A rejected user sig reports 70001, as the IM does for an expired one. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        ServiceInitializer.setAppContext(context);
        // The sdkAppId argument is ignored in this stub, which logs straight in to V2TIMManager,
        // while TUIKit's TUILogin uses it to initialize the IM SDK before the login.
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                for (TUILoginListener l : listeners) {
                    l.onConnectSuccess();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /** Null when nobody is logged in. */
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static Context getAppContext() {
        return ServiceInitializer.getAppContext();
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

}
