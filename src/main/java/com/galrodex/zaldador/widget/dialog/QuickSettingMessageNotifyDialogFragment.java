/*
 * Fills the panel from channelV2: the name with its display icon, and the current notification
 * level as text. The notification and invite rows report the channel id to OnDlgListener, and the
 * settings entry opens the channel settings screen; each of them then dismisses. Whether the
 * settings entry shows depends on the privilege string for mServerId in GApp's privilege map and
 * on whether the panel sits in the message tab. Link channels lose the notification row.
 */
package com.galrodex.zaldador.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrodex.zaldador.GApp;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.constant.PrivilegeConstant2;
import com.galrodex.zaldador.ext.CustomViewExtKt;
import com.galrodex.zaldador.ext.TextViewExtKt;
import com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment;
import com.galrodex.model.bean.ChannelType;
import com.galrodex.model.bean.ChannelV2;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

/**
 * Quick actions for one channel: message notify setting, invite, and channel settings. channelV2
 * must be non-null; when it is missing, as after the system recreates the fragment, the dialog closes.
 */
public class QuickSettingMessageNotifyDialogFragment extends BaseDialogNotFullScreenFragment {
    
    private OnDlgListener mOnDlgListener = null;
    String   mServerId;
    ChannelV2 channelV2;
    /**
     * When true, the channel settings entry is hidden whatever the privileges.
     */
    private boolean mIsNestedInMsgTab;
    /**
     * Kept as a field because showPrivilegeContent sets its visibility; it must be found before
     * that call.
     */
    TextView tv_channel_setting;
    
    public QuickSettingMessageNotifyDialogFragment() {
    }
    
    public QuickSettingMessageNotifyDialogFragment(String serverId, ChannelV2 channelV2, boolean isNestedInMsgTab) {
        this.mServerId   = serverId;
        this.channelV2   = channelV2;
        this.mIsNestedInMsgTab = isNestedInMsgTab;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.layout_quick_setting_message_notify;
    }

    @Override
    public void initViews( View view) {
        // Returning early also skips every view lookup and listener below.
        if (channelV2 == null) {
            dismiss();
            return;
        }
        final TextView           tvChannelName             = view.findViewById(R.id.tv_channel_name);
        tvChannelName.setText(channelV2.getName());
        final LinearLayout llQunliaoMsgSetting   = view.findViewById(R.id.ll_channel_msg_setting);
        final LinearLayout       llInviteFriend            = view.findViewById(R.id.ll_invite_friend);
        TextView           tvQunliaoMsgSettingDes    = view.findViewById(R.id.tv_channel_msg_setting_des);
        tvQunliaoMsgSettingDes.setText(CustomViewExtKt.getMsgTipText(channelV2.getMsg_tip()));
        tv_channel_setting    = view.findViewById(R.id.tv_channel_setting);
        
        llQunliaoMsgSetting.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onChannelMsgSetting(channelV2.getId());
            }
            dismiss();
        });
        llInviteFriend.setOnClickListener(v -> {
            if (null != mOnDlgListener) {
                mOnDlgListener.onInviteFriend(channelV2.getId());
            }
            dismiss();
        });
        // Unlike the other rows, this one opens ChannelSettingFragment directly with mServerId and
        // the channel id instead of going through the listener.
        tv_channel_setting.setOnClickListener(v -> {
            ChannelSettingFragment.Companion.start(requireActivity(), mServerId, channelV2.getId());
            dismiss();
        });
        TextViewExtKt.setLeftDrawable(tvChannelName,channelV2.getChannelDisplayIcon());
        // Runs after tv_channel_setting is assigned, since it reads that field.
        showPrivilegeContent();
        // Link channels hide the notification setting row; the invite row stays.
        if(channelV2.getType()== ChannelType.LINK.getType()){
            llQunliaoMsgSetting.setVisibility(View.GONE);
        }
        
    }
    
    public void setOnDlgListener(OnDlgListener listener) {
        mOnDlgListener = listener;
    }
    
    public interface OnDlgListener {
        void onInviteFriend(String chatID);

        void onChannelMsgSetting(String chatID);
    }
    
    /**
     * True when either isOpen check, with 19 or with 20, passes for the given privilege string.
     */
    private boolean hasChatRoomPrivilege(String privilege) {
        return PrivilegeConstant2.INSTANCE.isOpen(privilege, 19) || PrivilegeConstant2.INSTANCE.isOpen(privilege, 20);
    }
    
    private void showPrivilegeContent() {
        String serverPrivilege = GApp.Companion.getPrivilegeMap().get(mServerId);
        // Both conditions are needed: with a passing privilege but mIsNestedInMsgTab true, the
        // entry is still hidden.
        if (hasChatRoomPrivilege(serverPrivilege) && !mIsNestedInMsgTab){
            tv_channel_setting.setVisibility(View.VISIBLE);
        }else {
            tv_channel_setting.setVisibility(View.GONE);
        }
    }
}
