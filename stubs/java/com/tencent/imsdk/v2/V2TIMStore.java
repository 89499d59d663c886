// Stand-in for the Tencent IM SDK (see V2TIMCallback): the in-memory "server" behind the managers.
// It keeps users, groups (with members), every message of every conversation, and each user's own
// view of his conversations (unread count, draft, cleared history). Events go to the listeners of
// the user who is logged in; other users see the same data when they log in. The public entries
// stand for what reaches the IM server from outside this device: the app's server importing its
// accounts' profiles, adding and removing group members and changing a custom message it sent, and
// a message another device sends, which reaches this device's listeners while its login stays. A
// further one is the app's server's after-send callback, which the IM server calls with each message sent.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class V2TIMStore {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG_EXPIRED = 70001;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_MSG_NOT_FOUND = 6004;
    static final int ERR_REVOKE_TIME_LIMIT = 20016;
    static final long REVOKE_TIME_LIMIT_SECONDS = 120;
    static final String TOPIC_MARK = "@TOPIC#";

    static final V2TIMStore INSTANCE = new V2TIMStore();

    static final class Group {
        final String groupID;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        Group(String groupID) {
            this.groupID = groupID;
        }
    }

    /** One user's view of one conversation. */
    static final class Conv {
        String conversationID;
        int type;
        String userID;
        String groupID;
        int unread;
        V2TIMMessage last;
        String draftText;
        long draftTime;
        long clearedSeq;
        boolean topic;
        /** Deleted from the list; kept so that the dropped history stays dropped. */
        boolean deleted;
    }

    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** Message key (see keyOf) to the messages in sending order. */
    final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    /** User id to that user's conversations, by conversation id. */
    final Map<String, LinkedHashMap<String, Conv>> conversations = new HashMap<>();
    final Map<String, String> experimental = new HashMap<>();

    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();

    String loginUser;
    int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    private long nextMsgNumber = 1;
    private final Map<String, Long> nextSeq = new HashMap<>();

    private V2TIMStore() {
    }

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    static void succeed(V2TIMCallback cb) {
        if (cb != null) {
            runOnMain(cb::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            runOnMain(() -> cb.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            runOnMain(() -> cb.onError(code, desc));
        }
    }

    static <T> void fail(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) {
            runOnMain(() -> cb.onError(code, desc));
        }
    }

    static String c2cConversationID(String userID) {
        return "c2c_" + userID;
    }

    static String groupConversationID(String groupID) {
        return "group_" + groupID;
    }

    static boolean isTopic(String groupID) {
        return groupID != null && groupID.contains(TOPIC_MARK);
    }

    /** The community a topic belongs to; a plain group id is returned unchanged. */
    static String communityOf(String groupID) {
        int i = groupID.indexOf(TOPIC_MARK);
        return i < 0 ? groupID : groupID.substring(0, i);
    }

    static String keyOf(String a, String b) {
        return a.compareTo(b) <= 0 ? "c2c:" + a + "|" + b : "c2c:" + b + "|" + a;
    }

    static String groupKey(String groupID) {
        return "group:" + groupID;
    }

    synchronized String newMsgID() {
        return "msg-" + (nextMsgNumber++);
    }

    synchronized long nextSeq(String key) {
        long seq = nextSeq.containsKey(key) ? nextSeq.get(key) : 1;
        nextSeq.put(key, seq + 1);
        return seq;
    }

    V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(userID);
            users.put(userID, info);
        }
        return info;
    }

    /** Sets a user's nickname and face URL (a null one stays), in his profile and in the groups he is in. */
    synchronized void setProfile(String userID, String nickname, String faceUrl) {
        V2TIMUserFullInfo u = user(userID);
        if (nickname != null) {
            u.setNickname(nickname);
        }
        if (faceUrl != null) {
            u.setFaceUrl(faceUrl);
        }
        for (Group g : groups.values()) {
            V2TIMGroupMemberFullInfo m = g.members.get(userID);
            if (m != null) {
                m.nickName = u.getNickname();
                m.faceUrl = u.getFaceUrl();
            }
        }
    }

    /** The app's server imports an account (a user or a bot) with its nickname and face URL. */
    public static void importAccount(String userID, String nickname, String faceUrl) {
        INSTANCE.setProfile(userID, nickname, faceUrl);
    }

    /** The app's server adds a user to a group (member true) or takes him out, as its IM account does. */
    public static void setGroupMember(String groupID, String userID, boolean member) {
        synchronized (INSTANCE) {
            if (member) {
                INSTANCE.join(groupID, userID);
            } else {
                INSTANCE.group(groupID).members.remove(userID);
            }
        }
    }

    /**
     * The app's server changes the data of a custom message (as the IM server's message
     * modification does): the stored message carries the new data and this device's listeners are
     * told. An unknown message is left alone.
     */
    public static void modifyCustomMessage(String msgID, byte[] data) {
        V2TIMMessage msg;
        synchronized (INSTANCE) {
            msg = INSTANCE.findMessage(msgID);
            if (msg == null || msg.customElem == null) {
                return;
            }
            msg.customElem = new V2TIMCustomElem(data, msg.customElem.getDescription());
        }
        runOnMain(() -> {
            for (V2TIMAdvancedMsgListener l : INSTANCE.msgListeners) {
                l.onRecvMessageModified(msg);
            }
        });
    }

    /**
     * A message that sender sent from another device (to a user or a group): stored and delivered
     * as the IM server does, so this device's listeners get it while its login does not change.
     */
    public static void sendFromOtherDevice(String sender, V2TIMMessage msg, String receiver, String groupID) {
        V2TIMManager.getMessageManager().send(sender, false, msg, receiver, groupID, null);
    }

    /** The app's server's after-send callback: a message sent, to a user (receiver) or to a group (receiver null). */
    public interface AfterSendCallback {
        void onSent(V2TIMMessage msg, String receiver);
    }

    static volatile AfterSendCallback afterSend;

    /** The app's server registers its after-send callback; null drops it. */
    public static void setAfterSendCallback(AfterSendCallback callback) {
        afterSend = callback;
    }

    Group group(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group(groupID);
            groups.put(groupID, g);
        }
        return g;
    }

    void join(String groupID, String userID) {
        Group g = group(groupID);
        if (!g.members.containsKey(userID)) {
            V2TIMUserFullInfo u = user(userID);
            V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
            m.userID = userID;
            m.nickName = u.getNickname();
            m.faceUrl = u.getFaceUrl();
            m.joinTime = V2TIMManager.getInstance().getServerTime();
            g.members.put(userID, m);
        }
    }

    LinkedHashMap<String, Conv> convsOf(String userID) {
        LinkedHashMap<String, Conv> map = conversations.get(userID);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userID, map);
        }
        return map;
    }

    /** The conversation of userID with a peer or in a group; created when create is set. */
    Conv conv(String userID, String peer, String groupID, boolean create) {
        String id = groupID != null ? groupConversationID(groupID) : c2cConversationID(peer);
        LinkedHashMap<String, Conv> map = convsOf(userID);
        Conv c = map.get(id);
        if (c == null && create) {
            c = new Conv();
            c.conversationID = id;
            c.type = groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            c.userID = groupID != null ? null : peer;
            c.groupID = groupID;
            c.topic = isTopic(groupID);
            map.put(id, c);
        }
        return c;
    }

    List<V2TIMMessage> messagesOf(String key) {
        List<V2TIMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        return list;
    }

    /** The messages of a conversation that its owner still sees, oldest first. */
    List<V2TIMMessage> visibleMessages(String owner, Conv c) {
        String key = c.groupID != null ? groupKey(c.groupID) : keyOf(owner, c.userID);
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : messagesOf(key)) {
            if (m.seq > c.clearedSeq && m.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
                out.add(m);
            }
        }
        return out;
    }

    V2TIMConversation snapshot(Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.conversationID;
        s.type = c.type;
        s.userID = c.userID;
        s.groupID = c.groupID;
        if (c.userID != null) {
            V2TIMUserFullInfo u = user(c.userID);
            s.showName = u.getNickname() != null ? u.getNickname() : c.userID;
            s.faceUrl = u.getFaceUrl();
        } else {
            s.showName = c.groupID;
        }
        s.unreadCount = c.unread;
        s.lastMessage = c.last;
        s.draftText = c.draftText;
        s.draftTimestamp = c.draftTime;
        return s;
    }

    /** The logged-in user's conversations, newest first, topics left out. */
    List<Conv> sortedConvs() {
        List<Conv> list = new ArrayList<>();
        if (loginUser == null) {
            return list;
        }
        for (Conv c : convsOf(loginUser).values()) {
            if (!c.topic && !c.deleted) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(orderTime(b), orderTime(a)));
        return list;
    }

    private static long orderTime(Conv c) {
        long t = c.last != null ? c.last.timestamp : 0;
        return Math.max(t, c.draftTime);
    }

    /** Tells the logged-in user's listeners that a conversation was added or changed. */
    void notifyConversation(Conv c, boolean isNew) {
        if (loginUser == null) {
            return;
        }
        if (c.topic) {
            V2TIMTopicInfo info = new V2TIMTopicInfo(c.groupID, c.last, c.unread, c.draftText);
            String community = communityOf(c.groupID);
            runOnMain(() -> {
                for (V2TIMGroupListener l : groupListeners) {
                    l.onTopicInfoChanged(community, info);
                }
            });
            return;
        }
        List<V2TIMConversation> list = Collections.singletonList(snapshot(c));
        runOnMain(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            }
        });
    }

    /**
     * Stores a sent message and hands it to every recipient: each gets the conversation (new or
     * updated) with one more unread message, the sender gets his conversation updated. A message
     * not sent from this device reaches this device's message listeners even when it is the
     * logged-in user's own (sent from his other device).
     */
    void deliver(V2TIMMessage msg, boolean fromThisDevice) {
        List<String> recipients = new ArrayList<>();
        String key;
        if (msg.groupID != null) {
            String community = communityOf(msg.groupID);
            join(community, msg.sender);
            if (!community.equals(msg.groupID)) {
                join(msg.groupID, msg.sender);
            }
            recipients.addAll(group(community).members.keySet());
            key = groupKey(msg.groupID);
        } else {
            recipients.add(msg.sender);
            if (!msg.receiver.equals(msg.sender)) {
                recipients.add(msg.receiver);
            }
            key = keyOf(msg.sender, msg.receiver);
        }
        msg.seq = nextSeq(key);
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        messagesOf(key).add(msg);
        for (String userID : recipients) {
            String peer = msg.groupID != null ? null : (userID.equals(msg.sender) ? msg.receiver : msg.sender);
            Conv c = conv(userID, peer, msg.groupID, false);
            boolean isNew = c == null || c.deleted;
            c = conv(userID, peer, msg.groupID, true);
            c.deleted = false;
            c.last = msg;
            if (!userID.equals(msg.sender)) {
                c.unread++;
            }
            if (userID.equals(loginUser)) {
                notifyConversation(c, isNew);
                if (!userID.equals(msg.sender) || !fromThisDevice) {
                    runOnMain(() -> {
                        for (V2TIMAdvancedMsgListener l : msgListeners) {
                            l.onRecvNewMessage(msg);
                        }
                    });
                }
            }
        }
    }

    /** Finds a stored message of the logged-in user's conversations by id. */
    V2TIMMessage findMessage(String msgID) {
        for (List<V2TIMMessage> list : messages.values()) {
            for (V2TIMMessage m : list) {
                if (m.msgID.equals(msgID)) {
                    return m;
                }
            }
        }
        return null;
    }
}
