// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, a TUIKit source module the
// registry does not serve): one open chat. It loads the history from the IM (the in-memory IM
// stand-in), sends, receives and recalls messages, redraws a message the server modified, keeps
// them in the message list and marks the chat read while it is on screen. Without a message list it
// only sends (the app's share helpers do so).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSendGiftBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    protected static final String MODULE = "TUIChat";
    private static final int PAGE_SIZE = 20;

    protected ChatInfo chatInfo;
    protected OnDodLogicListener onDodLogicListener;
    private MessageRecyclerView messageRecyclerView;
    private V2TIMAdvancedMsgListener msgListener;
    private boolean chatFragmentShow;
    private boolean loading;
    private boolean hasMore = true;

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    protected boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == ChatInfo.TYPE_GROUP;
    }

    /** Connects the presenter with the list that shows its messages. */
    public void setMessageRecyclerView(MessageRecyclerView view) {
        this.messageRecyclerView = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    protected MessageAdapter adapter() {
        return messageRecyclerView == null ? null : messageRecyclerView.getMessageAdapter();
    }

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
    }

    /** Starts hearing new, recalled and modified messages of this chat. */
    public void initListener() {
        if (msgListener != null) {
            return;
        }
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (belongsHere(msg)) {
                    onNewMessage(msg);
                }
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                MessageAdapter adapter = adapter();
                if (adapter == null) {
                    return;
                }
                int index = adapter.indexOf(msgID);
                if (index >= 0) {
                    adapter.replace(ChatMessageParser.parseMessage(adapter.getData().get(index).getV2TIMMessage()));
                }
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                MessageAdapter adapter = adapter();
                if (adapter != null) {
                    adapter.replace(ChatMessageParser.parseMessage(msg));
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    /** Stops hearing messages; the chat screen is closing. */
    public void exitChat() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    private boolean belongsHere(V2TIMMessage msg) {
        if (chatInfo == null) {
            return false;
        }
        if (isGroup()) {
            return TextUtils.equals(msg.getGroupID(), chatInfo.getId());
        }
        return msg.getGroupID() == null && TextUtils.equals(msg.getUserID(), chatInfo.getId());
    }

    private void onNewMessage(V2TIMMessage msg) {
        TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
        MessageAdapter adapter = adapter();
        if (adapter != null) {
            adapter.addMessage(bean);
            scrollToNewestMessage();
        }
        if (chatFragmentShow) {
            markRead();
        }
        if (onDodLogicListener != null) {
            onDodLogicListener.onReceiveNewMessage(bean);
            if (bean instanceof CustomSendGiftBean) {
                onDodLogicListener.onRecGiftMessage(bean);
            }
        }
    }

    /** Loads the newest page of the history into the list. */
    public void loadMessage() {
        hasMore = true;
        loadPage(null, list -> {
            MessageAdapter adapter = adapter();
            if (adapter != null) {
                adapter.setData(list);
                onMessagesLoaded(list);
                scrollToNewestMessage();
            }
        });
        if (chatFragmentShow) {
            markRead();
        }
    }

    /** Loads the page before the oldest message shown. */
    public void loadMoreMessage() {
        MessageAdapter adapter = adapter();
        if (adapter == null || loading || !hasMore) {
            return;
        }
        V2TIMMessage oldest = null;
        for (TUIMessageBean bean : adapter.getData()) {
            if (bean.getV2TIMMessage() != null) {
                oldest = bean.getV2TIMMessage();
                break;
            }
        }
        if (oldest == null) {
            return;
        }
        loadPage(oldest, adapter::addOlder);
    }

    /** Called with the first page once it is in the list. */
    protected void onMessagesLoaded(List<TUIMessageBean> list) {
    }

    private interface PageSink {
        void accept(List<TUIMessageBean> list);
    }

    private void loadPage(V2TIMMessage before, PageSink sink) {
        if (chatInfo == null) {
            return;
        }
        loading = true;
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                loading = false;
                hasMore = messages.size() == PAGE_SIZE;
                List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                Collections.reverse(oldestFirst);
                sink.accept(ChatMessageParser.parseMessageList(oldestFirst));
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                if (onDodLogicListener != null) {
                    onDodLogicListener.onIMErrorCallBack(desc);
                }
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE_SIZE, before, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, before, cb);
        }
    }

    /**
     * Sends the message to this chat. When it is stored the list shows it and the callback gets
     * the bean back; an IM error goes to the callback as (module, code, text).
     */
    public void sendMessage(TUIMessageBean message, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        if (message == null || message.getV2TIMMessage() == null || chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            if (callback != null) {
                callback.onError(MODULE, -1, "nothing to send");
            }
            return;
        }
        if (onDodLogicListener != null) {
            onDodLogicListener.onMsgSend();
        }
        // onlineUserOnly is not passed on here; in TUIKit it reaches the IM send, where true means
        // only online users get the message and it is not stored.
        beforeSend(() -> V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(),
                isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setCommonAttribute(sent);
                        message.onProcessMessage(sent);
                        MessageAdapter adapter = adapter();
                        if (adapter != null) {
                            // The message enters the list only after the IM has stored it, so a
                            // failed send never shows in the list; TUIKit instead shows the
                            // message at once as sending and marks it as failed on error.
                            adapter.addMessage(message);
                            scrollToNewestMessage();
                        }
                        if (onDodLogicListener != null && message instanceof TextMessageBean) {
                            onDodLogicListener.onTextMsgSendSuccess(message);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (onDodLogicListener != null) {
                            onDodLogicListener.onIMErrorCallBack(desc);
                        }
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                }));
    }

    /** Runs before every send; a group chat sets the sender's name card first. */
    protected void beforeSend(Runnable send) {
        send.run();
    }

    /** Recalls one's own message; the list shows it as recalled. */
    public void revokeMessage(TUIMessageBean message, IUIKitCallback<Void> callback) {
        V2TIMManager.getMessageManager().revokeMessage(message.getV2TIMMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MessageAdapter adapter = adapter();
                if (adapter != null) {
                    adapter.replace(ChatMessageParser.parseMessage(message.getV2TIMMessage()));
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    public void scrollToNewestMessage() {
        if (messageRecyclerView != null) {
            messageRecyclerView.scrollToEnd();
        }
    }

    /** Keeps the unsent text with the conversation; empty text removes the draft. */
    public void setDraft(String text) {
        if (chatInfo == null) {
            return;
        }
        String conversationID = (isGroup() ? "group_" : "c2c_") + chatInfo.getId();
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, text, null);
    }

    /** Redraws the row of the message with this id. */
    public void notifyItemByMsgID(String msgID) {
        MessageAdapter adapter = adapter();
        if (adapter != null) {
            int index = adapter.indexOf(msgID);
            if (index >= 0) {
                adapter.notifyItemChanged(index + 1);
            }
        }
    }

    /** While the chat is on screen, its messages count as read. */
    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
        if (show) {
            markRead();
        }
    }

    private void markRead() {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /**
     * Scrolls to the message with this sequence number, loading older pages until it is in the
     * list, and flashes it.
     */
    public void locateMessageBySeq(long seq) {
        MessageAdapter adapter = adapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getMsgSeq() == seq) {
                messageRecyclerView.scrollToMessage(i);
                return;
            }
        }
        if (!hasMore || loading || adapter.getData().isEmpty() || adapter.getData().get(0).getMsgSeq() < seq) {
            return;
        }
        V2TIMMessage oldest = adapter.getData().get(0).getV2TIMMessage();
        if (oldest == null) {
            return;
        }
        loadPage(oldest, list -> {
            adapter.addOlder(list);
            if (!list.isEmpty()) {
                locateMessageBySeq(seq);
            }
        });
    }
}
