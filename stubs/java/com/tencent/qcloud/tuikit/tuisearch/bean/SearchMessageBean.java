// Stand-in for TUIKit's TUISearch (see SearchDataBean): the messages found in one conversation.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import java.util.List;

public class SearchMessageBean {
    private final List<MessageInfo> messageInfoList;

    public SearchMessageBean(List<MessageInfo> messageInfoList) {
        this.messageInfoList = messageInfoList;
    }

    public List<MessageInfo> getMessageInfoList() {
        return messageInfoList;
    }
}
