// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, a TUIKit source module the
// registry does not serve): the message list of a chat. It shows the presenter's messages through
// MessageAdapter, loads older ones when scrolled to the top, and offers a long-press menu (copy,
// recall, collect face, copy link, report, pin) whose app actions go to the OnDodLogicListener.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageProperties;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageRecyclerView extends RecyclerView {
    private static final long REVOKE_LIMIT_SECONDS = 120;

    private final MessageProperties properties = new MessageProperties();
    private final MessageAdapter adapter = new MessageAdapter(properties);
    private final LinearLayoutManager layoutManager;
    private ChatPresenter presenter;
    private OnDodLogicListener onDodLogicListener;
    private boolean bottomFadingEdge = true;
    private int selectedPosition = -1;

    public MessageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && presenter != null
                        && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    presenter.loadMoreMessage();
                }
            }
        });
    }

    public MessageAdapter getMessageAdapter() {
        return adapter;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void scrollToEnd() {
        scrollToPosition(adapter.getItemCount() - 1);
    }

    /** Scrolls to the message at this index of the list and flashes it. */
    public void scrollToMessage(int index) {
        int position = index + 1;
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder instanceof MessageContentHolder) {
                ((MessageContentHolder) holder).highLight();
            }
        });
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        layoutManager.setStackFromEnd(stackFromEnd);
    }

    public void enableBottomFadingEdge(boolean enable) {
        bottomFadingEdge = enable;
        invalidate();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return bottomFadingEdge ? super.getBottomFadingEdgeStrength() : 0f;
    }

    /** The row whose text the user is selecting. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setChatObjectType(int chatObjectType) {
        adapter.setChatObjectType(chatObjectType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /** The short listener: only long presses and avatar taps are passed on. */
    public void setOnItemClickListener(com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                listener.onMessageLongClick(view, position, messageInfo);
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo, String userID) {
                listener.onUserIconClick(view, position, messageInfo);
            }
        });
    }

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
        adapter.setOnDodLogicListener(listener);
    }

    public void setAvatar(int resId) {
        properties.setAvatar(resId);
    }

    public void setAvatarRadius(int radius) {
        properties.setAvatarRadius(radius);
    }

    public void setAvatarSize(int[] size) {
        properties.setAvatarSize(size);
    }

    public void setNameFontSize(int size) {
        properties.setNameFontSize(size);
    }

    public void setNameFontColor(int color) {
        properties.setNameFontColor(color);
    }

    public void setLeftNameVisibility(int visibility) {
        properties.setLeftNameVisibility(visibility);
    }

    public void setChatContextFontSize(int size) {
        properties.setChatContextFontSize(size);
    }

    public void setRightChatContentFontColor(int color) {
        properties.setRightChatContentFontColor(color);
    }

    public void setLeftChatContentFontColor(int color) {
        properties.setLeftChatContentFontColor(color);
    }

    public void setChatTimeFontSize(int size) {
        properties.setChatTimeFontSize(size);
    }

    public void setChatTimeFontColor(int color) {
        properties.setChatTimeFontColor(color);
    }

    public void setTipsMessageFontSize(int size) {
        properties.setTipsMessageFontSize(size);
    }

    public void setTipsMessageFontColor(int color) {
        properties.setTipsMessageFontColor(color);
    }

    public void showItemPopMenu(int index, TUIMessageBean msg, View view) {
        showItemPopMenu(index, msg, view, null);
    }

    /**
     * The long-press menu of a message. privilege is the user's privilege in the circle (group
     * chats pass it); with one, pinning is offered too.
     */
    public void showItemPopMenu(int index, TUIMessageBean msg, View view, Object privilege) {
        if (msg == null || view == null) {
            return;
        }
        Map<String, Runnable> actions = new LinkedHashMap<>();
        String text = msg instanceof TextMessageBean ? ((TextMessageBean) msg).getText() : null;
        if (text != null) {
            actions.put("复制", () -> {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", text));
            });
            if (Patterns.WEB_URL.matcher(text).find()) {
                actions.put("复制链接", () -> {
                    if (onDodLogicListener != null) {
                        onDodLogicListener.onPopCopyLinkClick(msg);
                    }
                });
            }
        }
        if (msg instanceof ImageMessageBean || msg instanceof FaceMessageBean) {
            actions.put("收藏表情", () -> {
                if (onDodLogicListener != null) {
                    onDodLogicListener.onColloctFaceClick(msg);
                }
            });
        }
        if (msg.isSelf() && msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC && presenter != null
                && V2TIMManager.getInstance().getServerTime() - msg.getMessageTime() <= REVOKE_LIMIT_SECONDS) {
            actions.put("撤回", () -> presenter.revokeMessage(msg, new IUIKitCallback<Void>() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastShortMessage(errMsg);
                }
            }));
        }
        if (privilege != null && msg.isGroup()) {
            actions.put("置顶", () -> {
                if (onDodLogicListener != null) {
                    onDodLogicListener.onPinMessageClick(msg);
                }
            });
        }
        if (!msg.isSelf()) {
            actions.put("举报", () -> {
                if (onDodLogicListener != null) {
                    onDodLogicListener.onPopReportClick(msg);
                }
            });
        }
        if (actions.isEmpty()) {
            return;
        }
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setBackgroundColor(Color.parseColor("#E6000000"));
        PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int pad = ScreenUtil.dip2px(10);
        for (Map.Entry<String, Runnable> action : actions.entrySet()) {
            TextView item = new TextView(getContext());
            item.setText(action.getKey());
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                window.dismiss();
                action.getValue().run();
            });
            menu.addView(item);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(view, 0, -view.getHeight() - ScreenUtil.dip2px(48));
    }
}
