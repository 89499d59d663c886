/*
 * Shows a game-partner text bubble with an optional action button under it. The content text goes
 * through the emoji handler. The action button is shown only when an action name exists. Both
 * bubbles use left or right backgrounds depending on who sent the message. A tap on the action
 * passes the action, link and server id to onItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGamePartnerTextBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

/**
 * 自定义玩家消息
 */
public class CustomGamePartnerTextHolder extends MessageContentHolder {

    public static final String TAG = "CustomGamePartnerTextHolder";

    private LinearLayout llCustomGamePartnerTextRoot;
    private FrameLayout flContent;
    private FrameLayout flAction;
    private TextView tvContent;
    private TextView tvAction;

    public CustomGamePartnerTextHolder(View itemView) {
        super(itemView);
        llCustomGamePartnerTextRoot = itemView.findViewById(R.id.ll_custom_game_partner_text_root);
        flContent = itemView.findViewById(R.id.fl_content);
        flAction = itemView.findViewById(R.id.fl_action);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvAction = itemView.findViewById(R.id.tv_action);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_game_partner_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean message, int position) {
        // Empty defaults mean a message that is not a CustomGamePartnerTextBean shows blank
        // content and no action button.
        String content = "";
        String action = "";
        if (message instanceof CustomGamePartnerTextBean) {
            CustomGamePartnerTextBean customGamePartnerTextBean = (CustomGamePartnerTextBean) message;
            content = customGamePartnerTextBean.getGamePartnerContent();
            action = customGamePartnerTextBean.getGamePartnerActionName();
            customGamePartnerTextBean.getGamePartnerAction();
        }

        FaceManager.handlerEmojiText(tvContent, content, false);
        // A null or empty action name hides the whole action frame. Otherwise it is shown, so a
        // recycled view can switch from one state to the other.
        if (action == null || TextUtils.isEmpty(action)){
            flAction.setVisibility(View.GONE);
        }else {
            tvAction.setText(action);
            flAction.setVisibility(View.VISIBLE);
        }

        if (message.isSelf()) {
            flContent.setBackgroundResource(R.drawable.dod_right_bubble_ai);
            flAction.setBackgroundResource(R.drawable.dod_right_bubble_ai);
        } else {
            flContent.setBackgroundResource(R.drawable.dod_left_bubble_ai);
            flAction.setBackgroundResource(R.drawable.dod_left_bubble_ai);
        }

        // The outer message area loses its default bubble and padding because each inner frame
        // draws its own bubble.
        msgArea.setBackground(null);
        msgArea.setPadding(0, 0, 0, 0);

        // The listener reads the action, link and server id again when tapped rather than using
        // the values captured above.
        flAction.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                CustomGamePartnerTextBean customGamePartnerTextBean = (CustomGamePartnerTextBean) message;
                onItemClickListener.onGamePartnerAction(view,customGamePartnerTextBean.getGamePartnerAction(),customGamePartnerTextBean.getDkLink(),customGamePartnerTextBean.getServerId());
            }
        });

        // Returning true consumes the long press, so it goes no further and triggers nothing.
        llCustomGamePartnerTextRoot.setOnLongClickListener(v -> true);
    }
}
