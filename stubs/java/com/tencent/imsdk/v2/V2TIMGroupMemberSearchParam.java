// Stand-in for the Tencent IM SDK (see V2TIMCallback): which groups and fields a member search looks at.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberSearchParam {
    List<String> groupIDList;
    List<String> keywordList = new ArrayList<>();
    boolean searchMemberUserID = true;
    boolean searchMemberNickName = true;
    boolean searchMemberRemark = true;
    boolean searchMemberNameCard = true;

    /** Null searches every group the user is in. */
    public void setGroupIDList(List<String> groupIDList) {
        this.groupIDList = groupIDList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setSearchMemberUserID(boolean searchMemberUserID) {
        this.searchMemberUserID = searchMemberUserID;
    }

    public void setSearchMemberNickName(boolean searchMemberNickName) {
        this.searchMemberNickName = searchMemberNickName;
    }

    /** The in-memory IM keeps no friend remarks, so this field never matches. */
    public void setSearchMemberRemark(boolean searchMemberRemark) {
        this.searchMemberRemark = searchMemberRemark;
    }

    public void setSearchMemberNameCard(boolean searchMemberNameCard) {
        this.searchMemberNameCard = searchMemberNameCard;
    }
}
