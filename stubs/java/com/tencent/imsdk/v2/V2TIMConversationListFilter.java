// Stand-in for the Tencent IM SDK (see V2TIMCallback): filter for getConversationListByFilter.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    private int conversationType;

    /** 0 (the default) keeps every type. */
    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
}
