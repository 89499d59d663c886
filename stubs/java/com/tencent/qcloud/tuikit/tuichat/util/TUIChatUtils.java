// Stand-in for TUIKit's TUIChat (see TUIChatLog): small chat helpers.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.io.File;

public class TUIChatUtils {
    public static boolean isGroupChat(int chatType) {
        return chatType == ChatInfo.TYPE_GROUP;
    }

    /** Topics of a community group have ids with "@TOPIC#" in them. */
    public static boolean isTopicGroup(String groupID) {
        return groupID != null && groupID.contains("@TOPIC#");
    }

    /** The cached original of an image message; null when there is none on this device. */
    public static String getOriginImagePath(TUIMessageBean msg) {
        if (msg == null || msg.getV2TIMMessage() == null || msg.getV2TIMMessage().getImageElem() == null) {
            return null;
        }
        for (V2TIMImageElem.V2TIMImage image : msg.getV2TIMMessage().getImageElem().getImageList()) {
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                String path = ImageUtil.generateImagePath(image.getUUID(), image.getType());
                if (new File(path).exists()) {
                    return path;
                }
            }
        }
        return null;
    }
}
