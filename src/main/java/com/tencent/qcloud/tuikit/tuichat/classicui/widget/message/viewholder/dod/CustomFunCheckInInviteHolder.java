/*
 * Renders the check-in invite message card: a title, a sample image, the sender's avatar and a
 * status capsule that only the receiver can tap. layoutVariableViews first clears the click and
 * long-click listeners inherited from the base holder and sets a white padded card background. It
 * then reads the CustomFunCheckInInvite payload and fills the views. A tap on the capsule is
 * reported through onItemClickListener with the request id and level. Every view state is set on
 * each bind, so recycled holders do not keep values from an earlier message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zaldador.utilslib.ImageUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomFunCheckInInvite;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomFunCheckInInviteBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

/**
 * Fun打卡邀请
 */
public class CustomFunCheckInInviteHolder extends MessageContentHolder {

    public static final String TAG = "CustomFunCheckInInviteHolder";
    /**
     * Default image size, converted from dp to pixels once per holder. It is passed to the size
     * parser and used as the fixed height for portrait images.
     */
    private final int defaultImgW = ScreenUtil.dip2px(230);
    private final int defaultImgH = ScreenUtil.dip2px(169);
    private ImageView siv_demo;
    private ImageView iv_my_photo;
    private TextView tv_invite_des;
    private TextView tv_status;
    private RelativeLayout ll_custom_root;

    public CustomFunCheckInInviteHolder(View itemView) {
        super(itemView);
        ll_custom_root = itemView.findViewById(R.id.ll_custom_root);
        siv_demo = itemView.findViewById(R.id.siv_demo);
        iv_my_photo = itemView.findViewById(R.id.iv_my_photo);
        tv_invite_des = itemView.findViewById(R.id.tv_invite_des);
        tv_status = itemView.findViewById(R.id.tv_status);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_fun_check_in_invite;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean message, int position) {
        // Clearing all four listeners means a tap or long press on the card does nothing, except
        // on the status capsule.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);

        int padding = (int) ll_custom_root.getContext().getResources()
                .getDimension(R.dimen.message_fun_check_in_invite_msg_padding);
        msgArea.setBackground(msgArea.getContext().getDrawable(com.tencent.qcloud.tuikit.timcommon.R.drawable.rect_c10_white));
        msgArea.setPadding(padding, padding, padding, padding);

        // These params are changed in place below. The width and ratio are set after the type
        // check, so they apply to every message bound here.
        ConstraintLayout.LayoutParams showImgParams = (ConstraintLayout.LayoutParams) siv_demo.getLayoutParams();
        if (message instanceof CustomFunCheckInInviteBean) {
            CustomFunCheckInInviteBean customFunCheckInInviteBean = (CustomFunCheckInInviteBean) message;
            CustomFunCheckInInvite funCheckInInvite = customFunCheckInInviteBean.getCustomFunCheckInInvite();
            tv_invite_des.setText(funCheckInInvite.title);

            //判断图片为横向还是纵向
            if (!TextUtils.isEmpty(funCheckInInvite.show_img)){
                // Reads width and height from the image name, passing the default size. Example:
                // 300x400 gives h > w, so the image is portrait and its height is fixed at
                // defaultImgH. 400x300 is landscape and gets height 0. A square image also falls
                // into the landscape branch.
                int[] size = ImageUtil.parseSizeFromName(funCheckInInvite.show_img,defaultImgW,defaultImgH);
                int w = size[0];
                int h = size[1];
                if (h > w){
                    //是纵向的
                    showImgParams.height = defaultImgH;
                }else {
                    //是横向的
                    showImgParams.height = 0;
                }
                Glide.with(TUILogin.getAppContext()).load(funCheckInInvite.show_img).into(siv_demo);
            } else {
                // Clearing the image stops a recycled view from still showing the previous
                // message's picture.
                Glide.with(TUILogin.getAppContext()).clear(siv_demo);
            }
            //加载用户图片
            if (!TextUtils.isEmpty(funCheckInInvite.user_img)){
                Glide.with(TUILogin.getAppContext()).load(funCheckInInvite.user_img).into(iv_my_photo);
            } else {
                Glide.with(TUILogin.getAppContext()).clear(iv_my_photo);
            }

            //根据是否为自己发送的消息设置按钮状态
            int drawable = R.drawable.capsule_f6f7f7;
            int textColor = R.color.txt_secondary;
            int textStr = R.string.txt_wait_upload;
            View.OnClickListener onClickListener = null;
            if (!message.isSelf()){
                drawable = R.drawable.capsule_main;
                textStr = R.string.txt_upload_pic;
                textColor = R.color.white;
                onClickListener = v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onFunCheckInUploadImgClick(ll_custom_root,message,funCheckInInvite.req_id,funCheckInInvite.level);
                    }
                };
            }
            // Setting null for the sender's own message removes any listener left over from a
            // previous receiver-side bind.
            tv_status.setOnClickListener(onClickListener);
            tv_status.setText(textStr);
            tv_status.setBackgroundResource(drawable);
            tv_status.setTextColor(tv_status.getContext().getResources().getColor(textColor));
        }
        // Width 0 lets the constraints size the image. The ratio 230:169 matches
        // defaultImgW:defaultImgH.
        showImgParams.width = 0;
        showImgParams.dimensionRatio = "H,230:169";
    }
}
