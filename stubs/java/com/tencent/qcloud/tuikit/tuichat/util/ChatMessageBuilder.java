// Stand-in for TUIKit's TUIChat (see TUIChatLog): builds the beans of messages to send, each around
// a new IM message. Sent images are also put in the chat image cache under their uuid, where the
// image viewer looks for them.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /**
     * data is the MessageCustom JSON, description the text shown for it in lists and pushes. The
     * in-memory IM keeps no extension, so extension is not sent.
     */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(
                data.getBytes(StandardCharsets.UTF_8), description);
        return ChatMessageParser.parseMessage(msg);
    }

    /** groupId is the face group, faceName the face's picture URL. */
    public static TUIMessageBean buildFaceMessage(int groupId, String faceName) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createFaceMessage(groupId,
                faceName == null ? new byte[0] : faceName.getBytes(StandardCharsets.UTF_8));
        return ChatMessageParser.parseMessage(msg);
    }

    /** Null when the picture cannot be read. */
    public static TUIMessageBean buildImageMessage(Uri uri) {
        String path = FileUtil.getPathFromUri(uri);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createImageMessage(path);
        if (msg == null) {
            return null;
        }
        for (V2TIMImageElem.V2TIMImage image : msg.getImageElem().getImageList()) {
            try {
                Files.copy(new File(path).toPath(), new File(ImageUtil.generateImagePath(image.getUUID(), image.getType())).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                TUIChatLog.e("ChatMessageBuilder", "cache image failed: " + e);
            }
        }
        return ChatMessageParser.parseMessage(msg);
    }

    /** Null when the video file does not exist. The size and duration are not kept by the in-memory IM. */
    public static TUIMessageBean buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createVideoMessage(videoPath, imgPath);
        return msg == null ? null : ChatMessageParser.parseMessage(msg);
    }

    /** Null when the file cannot be read. */
    public static TUIMessageBean buildFileMessage(Uri uri) {
        String path = FileUtil.getPathFromUri(uri);
        if (path == null) {
            return null;
        }
        String name = FileUtil.getFileName(ServiceInitializer.getAppContext(), uri);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createFileMessage(path, name == null ? new File(path).getName() : name);
        return msg == null ? null : ChatMessageParser.parseMessage(msg);
    }
}
