// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): a group of faces shown as one tab.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.util.ArrayList;
import java.util.List;

public class FaceGroup {
    private final int groupID;
    private final List<ChatFace> faces = new ArrayList<>();

    public FaceGroup(int groupID) {
        this.groupID = groupID;
    }

    public int getGroupID() {
        return groupID;
    }

    public List<ChatFace> getFaces() {
        return faces;
    }
}
