/*
 * Picker for one channel's message notification level, offering all messages or only mentions,
 * plus cancel. The constructor's channel name fills the title, and its msgTip picks which option
 * is highlighted. Choosing an option passes the channel id and the level to OnDlgListener, then
 * dismisses; cancel only dismisses.
 */
package com.galrodex.zaldador.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.model.bean.MsgTip;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

public class ChannelMessageNotifySettingDialogFragment extends BaseDialogNotFullScreenFragment {
    
    private OnDlgListener mOnDlgListener = null;
    String channeID = "";
    String channelName = "";
    int msgTip;
    
    /**
     * Used when the framework recreates the fragment; fields then keep their defaults, empty
     * strings and msgTip 0.
     */
    public ChannelMessageNotifySettingDialogFragment() {
    }
    
    public ChannelMessageNotifySettingDialogFragment(int msgTip, String channeID, String channelName) {
        this.msgTip = MsgTip.ALL.getType();
        this.channeID = channeID;
        this.channelName = channelName;
        this.msgTip   = msgTip;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.layout_channel_message_notify_setting;
    }

    @Override
    public void initViews(View view) {
        final TextView tvChannelName             = view.findViewById(R.id.tv_channel_name);
        // The title text is the msg_notify_dlg_title format string with channelName as its single
        // argument.
        tvChannelName.setText(String.format(getString(R.string.msg_notify_dlg_title), channelName));
        final TextView tvAllMessage      = view.findViewById(R.id.tv_all_message);
        final TextView tvJustAtMe        = view.findViewById(R.id.tv_just_at_me);
        TextView tvCancel         = view.findViewById(R.id.tv_cancle);

        // No option is highlighted when msgTip matches neither ALL nor AT.
        if (msgTip == MsgTip.ALL.getType()) {
            tvAllMessage.setTextColor(getContext().getColor(R.color.color_5889ff));
        } else if (msgTip == MsgTip.AT.getType()) {
            tvJustAtMe.setTextColor(getContext().getColor(R.color.color_5889ff));
        }
        
        tvAllMessage.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onMsgTipSelected(channeID, MsgTip.ALL.getType());
            }
            dismiss();
        });
        
        tvJustAtMe.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onMsgTipSelected(channeID, MsgTip.AT.getType());
            }
            dismiss();
        });
        
        tvCancel.setOnClickListener(v -> dismiss());
    }
    
    public void setOnDlgListener(OnDlgListener listener) {
        mOnDlgListener = listener;
    }
    
    public interface OnDlgListener {
        void onMsgTipSelected(String channeID, int msgTip);
    }
}
