// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, a TUIKit source module the
// registry does not serve): the chat layout, built in code: title bar, "find friends" icon, message
// list, quick-phrase row, and the input bar (or the app's AI-partner input bar when the chat is with
// the AI partner). The presenter set on it loads and sends the messages.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.AIMateInputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class ChatView extends LinearLayout implements IChatLayout {
    /** Chat object type of a chat with the AI partner. */
    public static final int CHAT_OBJECT_AI = 1;

    private final FrameLayout titleBar;
    private final TextView titleText;
    private final ImageView findFriendView;
    private final MessageRecyclerView messageLayout;
    private final RecyclerView rlvShortcuts;
    private final InputView inputLayout;
    private final AIMateInputView aiInputLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = ScreenUtil.dip2px(12);

        titleBar = new FrameLayout(context);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(pad, pad, pad, pad);
        titleBar.addView(titleText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        findFriendView = new ImageView(context);
        findFriendView.setVisibility(GONE);
        int icon = ScreenUtil.dip2px(40);
        addView(findFriendView, new LayoutParams(icon, icon));

        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        rlvShortcuts = new RecyclerView(context);
        rlvShortcuts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rlvShortcuts.setVisibility(GONE);
        addView(rlvShortcuts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        aiInputLayout = new AIMateInputView(context);
        aiInputLayout.setVisibility(GONE);
        aiInputLayout.setChatLayout(this);
        addView(aiInputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Default set-up of the list and the input bars; the fragment, when given, hosts the input panels. */
    public void initDefault(Fragment fragment) {
        if (fragment != null) {
            inputLayout.setFragment(fragment);
            aiInputLayout.setFragment(fragment);
        }
        aiInputLayout.setMessageHandler(new AIMateInputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean msg) {
                if (presenter != null) {
                    presenter.sendMessage(msg, false, null);
                }
            }

            @Override
            public void scrollToEnd() {
                messageLayout.scrollToEnd();
            }
        });
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageRecyclerView(messageLayout);
        inputLayout.setPresenter(presenter);
        if (presenter.getChatInfo() != null) {
            aiInputLayout.setPresenter(presenter);
        }
        if (chatInfo != null) {
            presenter.loadMessage();
        }
    }

    /** Shows this chat and loads its messages (once a presenter is set; either may come first). */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleText.setText(chatInfo == null ? "" : chatInfo.getChatName());
        inputLayout.setChatInfo(chatInfo);
        aiInputLayout.setChatInfo(chatInfo);
        if (presenter != null) {
            presenter.loadMessage();
        }
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public View getTitleBar() {
        return titleBar;
    }

    /** The "find friends" icon of a channel, loaded by the screen. */
    public ImageView getFindFriendView() {
        return findFriendView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public RecyclerView getRlvShortcuts() {
        return rlvShortcuts;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public AIMateInputView getAiInputLayout() {
        return aiInputLayout;
    }

    public void setInputHintText(String text) {
        inputLayout.setInputHintText(text);
        aiInputLayout.setInputHintText(text);
    }

    public void setChatViewBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    /** 1 is a chat with the AI partner: it uses the AI input bar instead of the normal one. */
    public void setChatObjectType(int type) {
        messageLayout.setChatObjectType(type);
        boolean ai = type == CHAT_OBJECT_AI;
        inputLayout.setVisibility(ai ? GONE : VISIBLE);
        aiInputLayout.setVisibility(ai ? VISIBLE : GONE);
    }

    /** Sends a text (a quick phrase) to this chat. */
    public void sendTextMsg(String text) {
        if (presenter != null) {
            presenter.sendMessage(ChatMessageBuilder.buildTextMessage(text), false, null);
        }
    }

    /** Scrolls to the message with this sequence number (a pinned message) and flashes it. */
    public void locateAtOriginMessageBySeq(long seq) {
        if (presenter != null) {
            presenter.locateMessageBySeq(seq);
        }
    }

    /**
     * Keeps this much room above the messages (for the AI partner's picture) until the user
     * scrolls the list.
     */
    public void changePaddingTopOnScroll(int paddingTop) {
        messageLayout.setPadding(messageLayout.getPaddingLeft(), paddingTop, messageLayout.getPaddingRight(), messageLayout.getPaddingBottom());
        messageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int top = Math.max(0, recyclerView.getPaddingTop() - Math.abs(dy));
                if (top != recyclerView.getPaddingTop()) {
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                }
            }
        });
    }

    /** The chat is closing: stops hearing messages and any voice clip. */
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        if (presenter != null) {
            presenter.exitChat();
        }
    }
}
