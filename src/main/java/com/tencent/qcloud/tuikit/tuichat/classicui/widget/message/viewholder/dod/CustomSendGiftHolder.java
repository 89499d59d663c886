/*
 * Renders a gift message card with a gift image, title, description and footer taken from the
 * bean, inside a bubble picked by conversation type and sender side. In C2C conversations it uses
 * one pair of bubble drawables and sets explicit text and divider colors. Other conversation types
 * use another pair of bubbles and leave the text colors alone.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSendGiftBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomSendGiftHolder extends MessageContentHolder {

    public static final String TAG = "CustomSendGiftHolder";

    private ImageView iv_gift;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_feet;
    private View view_line;

    public CustomSendGiftHolder(View itemView) {
        super(itemView);

        iv_gift = itemView.findViewById(R.id.iv_gift);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        tv_feet = itemView.findViewById(R.id.tv_feet);
        view_line = itemView.findViewById(R.id.view_line);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_send_gift;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        // Listeners and padding are cleared so the card's own bubble and content define the area.
        msgArea.setPadding(0, 0, 0, 0);
        // A message of another type gets no content here but still receives the bubble styling
        // below.
        if (msg instanceof CustomSendGiftBean) {
            CustomSendGiftBean bean = (CustomSendGiftBean) msg;
            Glide.with(TUILogin.getAppContext()).load(bean.getGiftImage()).into(iv_gift);
            tv_title.setText(bean.getTitle());
            tv_desc.setText(bean.getDesc());
            tv_feet.setText(bean.getFeet());
        }

        // Text and divider colors are set only in this branch, so outside C2C they keep the
        // layout's colors or whatever an earlier bind set.
        if (getChatObjectType() == V2TIMConversation.V2TIM_C2C) {
            // isSelf picks the right-side bubble for the sender and the left-side one for the
            // other party.
            msgArea.setBackground(msgArea.getContext().getResources().getDrawable(msg.isSelf() ? R.drawable.dod_right_bubble_ai : R.drawable.dod_left_bubble_ai));
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.white));
            tv_desc.setTextColor(tv_desc.getResources().getColor(R.color.white_p50));
            tv_feet.setTextColor(tv_feet.getResources().getColor(R.color.txt_orange_ffde95));
            view_line.setBackgroundResource(R.color.white_p10);
        } else {
            msgArea.setBackground(msgArea.getContext().getResources().getDrawable(msg.isSelf() ? R.drawable.dod_right_whit_bubble : R.drawable.dod_left_bubble));
        }

    }
}
