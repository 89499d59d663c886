// Stand-in for TUIKit's TUICore (see ServiceInitializer): where chat media are cached, and the
// user's own avatar.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import java.io.File;

public class TUIConfig {
    private static String selfFaceUrl;

    private static String dir(String name) {
        Context context = ServiceInitializer.getAppContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "tuikit/" + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getImageBaseDir() {
        return dir("image");
    }

    public static String getVideoBaseDir() {
        return dir("video");
    }

    public static void setSelfFaceUrl(String url) {
        selfFaceUrl = url;
    }
}
