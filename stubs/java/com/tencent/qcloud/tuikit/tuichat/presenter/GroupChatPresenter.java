// Stand-in for TUIKit's TUIChat (see ChatPresenter): a group (channel) chat. The user's nickname in
// the circle, when given, becomes his name card in the group before he sends.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

public class GroupChatPresenter extends ChatPresenter {
    public void setGroupInfo(GroupInfo groupInfo) {
        this.chatInfo = groupInfo;
    }

    @Override
    protected void beforeSend(Runnable send) {
        String nickName = chatInfo instanceof GroupInfo ? ((GroupInfo) chatInfo).getServerNickName() : null;
        String self = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(nickName) || self == null) {
            send.run();
            return;
        }
        V2TIMCallback then = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                send.run();
            }

            @Override
            public void onError(int code, String desc) {
                send.run();
            }
        };
        V2TIMManager.getInstance().joinGroup(chatInfo.getId(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
                info.setUserID(self);
                info.setNameCard(nickName);
                V2TIMManager.getGroupManager().setGroupMemberInfo(chatInfo.getId(), info, then);
            }

            @Override
            public void onError(int code, String desc) {
                send.run();
            }
        });
    }
}
