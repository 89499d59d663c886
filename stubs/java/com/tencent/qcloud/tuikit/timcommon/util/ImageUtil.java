// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): image helpers. Chat images are cached as
// <image dir>/<uuid>_<type>.
package com.tencent.qcloud.tuikit.timcommon.util;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtil {
    private static final Pattern SIZE_IN_NAME = Pattern.compile("(\\d+)[xX*_](\\d+)(?:\\.[A-Za-z0-9]+)?(?:\\?.*)?$");

    public static String generateImagePath(String uuid, int imageType) {
        return TUIConfig.getImageBaseDir() + uuid + "_" + imageType;
    }

    public static boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = url.split("\\?")[0].toLowerCase(Locale.ROOT);
        return path.endsWith(".gif");
    }

    /**
     * Width and height written at the end of an image's name ("..._640x480.png"); the defaults when
     * the name carries none.
     */
    public static int[] parseSizeFromName(String url, int defaultWidth, int defaultHeight) {
        if (url != null) {
            Matcher m = SIZE_IN_NAME.matcher(url);
            if (m.find()) {
                try {
                    return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
                } catch (NumberFormatException ignored) {
                    // too large: fall back to the defaults
                }
            }
        }
        return new int[]{defaultWidth, defaultHeight};
    }
}
