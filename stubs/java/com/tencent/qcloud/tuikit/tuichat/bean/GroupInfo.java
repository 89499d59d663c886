// Stand-in for TUIKit's TUIChat (see TUIChatLog): a group chat, with the user's nickname in the
// circle (used as his name card in the group).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupInfo extends ChatInfo {
    private String serverNickName;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getServerNickName() {
        return serverNickName;
    }

    public void setServerNickName(String serverNickName) {
        this.serverNickName = serverNickName;
    }
}
