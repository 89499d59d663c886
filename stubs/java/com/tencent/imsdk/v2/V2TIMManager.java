// Stand-in for the Tencent IM SDK (see V2TIMCallback): login, profile and group membership of the
// in-memory IM (V2TIMStore). Any non-empty user sig is accepted; the SDK app id is not checked, as no
// Tencent service stands behind this.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private final V2TIMStore store = V2TIMStore.INSTANCE;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_USER_SIG_EXPIRED, "userSig is empty");
            return;
        }
        synchronized (store) {
            store.loginUser = userID;
            store.loginStatus = V2TIM_STATUS_LOGINED;
            store.user(userID);
        }
        V2TIMStore.succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (store) {
            store.loginUser = null;
            store.loginStatus = V2TIM_STATUS_LOGOUT;
        }
        V2TIMStore.succeed(callback);
    }

    /** Null when nobody is logged in. */
    public String getLoginUser() {
        return store.loginUser;
    }

    public int getLoginStatus() {
        return store.loginStatus;
    }

    /** Seconds. */
    public long getServerTime() {
        // Reads this device's clock in this stub, unlike the SDK, whose server time is kept in
        // step with the IM server's.
        return System.currentTimeMillis() / 1000;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Only the nickname and face URL are kept here, while the SDK's setSelfInfo also stores
        // the info's other set fields, such as signature and gender.
        store.setProfile(store.loginUser, info.getNickname(), info.getFaceUrl());
        V2TIMStore.succeed(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        synchronized (store) {
            for (String id : userIDList) {
                out.add(store.user(id));
            }
        }
        V2TIMStore.succeed(callback, out);
    }

    /** Only "setBuildInfo" is known: the device info is kept with the session. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        if (!"setBuildInfo".equals(api)) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "unknown api " + api);
            return;
        }
        synchronized (store) {
            store.experimental.put(api, String.valueOf(param));
        }
        V2TIMStore.succeed(callback, null);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !store.groupListeners.contains(listener)) {
            store.groupListeners.add(listener);
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        synchronized (store) {
            // The join message is ignored and a group not yet known is created on the spot, while
            // the SDK fails to join a group that does not exist.
            store.join(groupID, store.loginUser);
        }
        V2TIMStore.succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (store) {
            V2TIMStore.Group g = store.groups.get(groupID);
            if (g == null || g.members.remove(store.loginUser) == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
                return;
            }
        }
        V2TIMStore.succeed(callback);
    }
}
