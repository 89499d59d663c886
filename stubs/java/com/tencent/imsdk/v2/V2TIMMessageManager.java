// Stand-in for the Tencent IM SDK (see V2TIMCallback): creating, sending, reading, revoking and
// clearing messages in the in-memory IM (V2TIMStore). Media stay on this device: an image, video or
// file message carries the local path that was sent.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class V2TIMMessageManager {
    private final V2TIMStore store = V2TIMStore.INSTANCE;
    private final Random random = new Random();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !store.msgListeners.contains(listener)) {
            store.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        store.msgListeners.remove(listener);
    }

    private V2TIMMessage create(int elemType) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = store.newMsgID();
        msg.elemType = elemType;
        msg.random = random.nextInt(Integer.MAX_VALUE);
        return msg;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem(data, description);
        return msg;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_FACE);
        msg.faceElem = new V2TIMFaceElem(index, data);
        return msg;
    }

    /** Null when the file does not exist. */
    public V2TIMMessage createImageMessage(String imagePath) {
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            return null;
        }
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        // The image uuid is the message id in this stub, while the SDK's image uuid comes from the
        // cloud upload.
        msg.imageElem = new V2TIMImageElem(imagePath, msg.msgID);
        return msg;
    }

    /** Null when the video file does not exist. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String snapshotPath) {
        if (TextUtils.isEmpty(videoFilePath) || !new File(videoFilePath).exists()) {
            return null;
        }
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        msg.videoElem = new V2TIMVideoElem(videoFilePath, snapshotPath);
        return msg;
    }

    /** Null when the file does not exist. */
    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return null;
        }
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        msg.fileElem = new V2TIMFileElem(filePath, fileName);
        return msg;
    }

    /**
     * Sends to a user (receiver) or a group (groupID). The sender joins a group he sends to, as the
     * app's server puts channel members into their groups. The callback gets the stored message.
     */
    public void sendMessage(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // Nothing is returned and no progress is reported here, unlike the SDK's sendMessage,
        // which returns the message id and reports upload progress through its send callback.
        send(store.loginUser, true, msg, receiver, groupID, callback);
    }

    /** Sends as sender, from this device or (see V2TIMStore.sendFromOtherDevice) another one. */
    void send(String sender, boolean fromThisDevice, V2TIMMessage msg, String receiver, String groupID,
              V2TIMValueCallback<V2TIMMessage> callback) {
        if (sender == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(receiver) == TextUtils.isEmpty(groupID)) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "need exactly one of receiver and groupID");
            return;
        }
        synchronized (store) {
            V2TIMUserFullInfo self = store.user(sender);
            msg.sender = sender;
            msg.nickName = self.getNickname();
            msg.faceUrl = self.getFaceUrl();
            msg.receiver = TextUtils.isEmpty(receiver) ? null : receiver;
            msg.groupID = TextUtils.isEmpty(groupID) ? null : groupID;
            msg.timestamp = V2TIMManager.getInstance().getServerTime();
            if (msg.groupID != null) {
                store.join(V2TIMStore.communityOf(msg.groupID), sender);
                store.join(msg.groupID, sender);
                msg.nameCard = store.group(msg.groupID).members.get(sender).getNameCard();
            }
            store.deliver(msg, fromThisDevice);
        }
        V2TIMStore.succeed(callback, msg);
        V2TIMStore.AfterSendCallback afterSend = V2TIMStore.afterSend;
        if (afterSend != null) {
            afterSend.onSent(msg, msg.receiver);
        }
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(userID, null, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(null, groupID, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (or the newest when null), newest first. */
    private void history(String userID, String groupID, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (store) {
            V2TIMStore.Conv c = store.conv(store.loginUser, userID, groupID, false);
            if (c == null) {
                // no conversation yet: an empty one sees the whole stored history
                c = new V2TIMStore.Conv();
                c.userID = userID;
                c.groupID = groupID;
            }
            List<V2TIMMessage> all = store.visibleMessages(store.loginUser, c);
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                V2TIMMessage m = all.get(i);
                if (lastMsg == null || m.seq < lastMsg.seq) {
                    out.add(m);
                }
            }
        }
        V2TIMStore.succeed(callback, out);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(userID, null, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(null, groupID, callback);
    }

    private void markRead(String userID, String groupID, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMStore.Conv c;
        synchronized (store) {
            c = store.conv(store.loginUser, userID, groupID, false);
            if (c == null || c.unread == 0) {
                c = null;
            } else {
                c.unread = 0;
            }
        }
        if (c != null) {
            store.notifyConversation(c, false);
        }
        V2TIMStore.succeed(callback);
    }

    /**
     * Recalls one's own message within two minutes of sending. Everyone in the conversation sees it
     * as revoked; the logged-in user's listeners are told.
     */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        String loginUser = store.loginUser;
        if (loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (store) {
            V2TIMMessage stored = msg == null ? null : store.findMessage(msg.msgID);
            if (stored == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_MSG_NOT_FOUND, "message not found");
                return;
            }
            // Only the sender may revoke in this stub, while the SDK also lets a group's owner or
            // admin revoke other members' messages.
            if (!loginUser.equals(stored.sender)) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "not one's own message");
                return;
            }
            if (V2TIMManager.getInstance().getServerTime() - stored.timestamp > V2TIMStore.REVOKE_TIME_LIMIT_SECONDS) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
                return;
            }
            stored.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        String msgID = msg.msgID;
        V2TIMStore.runOnMain(() -> {
            for (V2TIMAdvancedMsgListener l : store.msgListeners) {
                l.onRecvMessageRevoked(msgID);
            }
        });
        V2TIMStore.succeed(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clearHistory(userID, null, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clearHistory(null, groupID, callback);
    }

    /** Drops the history for the logged-in user only; the conversation stays in his list. */
    private void clearHistory(String userID, String groupID, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMStore.Conv c;
        synchronized (store) {
            c = store.conv(store.loginUser, userID, groupID, false);
            if (c != null) {
                List<V2TIMMessage> all = store.visibleMessages(store.loginUser, c);
                if (!all.isEmpty()) {
                    c.clearedSeq = all.get(all.size() - 1).seq;
                }
                c.last = null;
                c.unread = 0;
            }
        }
        if (c != null) {
            store.notifyConversation(c, false);
        }
        V2TIMStore.succeed(callback);
    }
}
