// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): one face (an emoji key, or a picture by URL).
package com.tencent.qcloud.tuikit.timcommon.bean;

public class ChatFace {
    private final String faceKey;
    private final String faceUrl;
    private final FaceGroup faceGroup;

    public ChatFace(String faceKey, String faceUrl, FaceGroup faceGroup) {
        this.faceKey = faceKey;
        this.faceUrl = faceUrl;
        this.faceGroup = faceGroup;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public FaceGroup getFaceGroup() {
        return faceGroup;
    }
}
