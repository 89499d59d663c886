/*
 * Picker for a server's message notification level, with three options (all, only mentions, none)
 * plus cancel. The level passed to the constructor decides which option is drawn highlighted. A
 * tap on an option hands the server id and the chosen level to OnDlgListener, then dismisses;
 * cancel dismisses without calling the listener.
 */
package com.galrodex.zaldador.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.model.bean.MsgNotify;
import com.galrodex.model.bean.MsgTip;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

public class CategoryMessageNotifySettingDialogFragment extends BaseDialogNotFullScreenFragment {
    
    OnDlgListener mOnDlgListener = null;
    String   serverID            = "";
    int      msgTip;
    
    /**
     * No-argument constructor for the fragment framework; it leaves msgTip at 0 and serverID
     * empty.
     */
    public CategoryMessageNotifySettingDialogFragment() {
    }
    
    public CategoryMessageNotifySettingDialogFragment(int     msgTip, String serverID) {
        this.msgTip = MsgNotify.ALL.getType();
        this.serverID = serverID;
        this.msgTip   = msgTip;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.layout_category_message_notify_setting;
    }

    @Override
    public void initViews( View view) {
        final TextView tvNotAllTip = view.findViewById(R.id.tv_not_all_tip);
        final TextView tvAllMessage = view.findViewById(R.id.tv_all_message);
        final TextView tvJustAtMe = view.findViewById(R.id.tv_just_at_me);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);

        // Only the option whose type equals msgTip is recoloured; a value matching none of the
        // three leaves every option in the layout's default colour.
        if (msgTip == MsgNotify.ALL.getType()) {
            tvAllMessage.setTextColor(getContext().getColor(R.color.color_5889ff));
        } else if (msgTip == MsgTip.AT.getType()) {
            tvJustAtMe.setTextColor(getContext().getColor(R.color.color_5889ff));
        } else if (msgTip == MsgTip.NONE.getType()) {
            tvNotAllTip.setTextColor(getContext().getColor(R.color.color_5889ff));
        }

        tvAllMessage.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onMsgTipSelected(serverID, MsgTip.ALL.getType());
            }
            dismiss();
        });

        tvJustAtMe.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onMsgTipSelected(serverID, MsgTip.AT.getType());
            }
            dismiss();
        });
        
        tvNotAllTip.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onMsgTipSelected(serverID, MsgTip.NONE.getType());
            }
            dismiss();
        });
        
        // Cancel never reports a selection, so the listener gets no callback when the user backs
        // out.
        tvCancel.setOnClickListener(v -> dismiss());
    }
    
    /**
     * May be called after show(): each click handler reads the field when clicked, not when the
     * views are built.
     */
    public void setOnDlgListener(OnDlgListener listener) {
        mOnDlgListener = listener;
    }
    
    public interface OnDlgListener {
        void onMsgTipSelected(String serverID, int msgTip);
    }
}
