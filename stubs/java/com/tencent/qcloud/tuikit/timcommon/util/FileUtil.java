// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): files picked or made for chat messages.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no provider for the uri: use its last segment
            }
        }
        return uri.getLastPathSegment();
    }

    /** "mp4" for "clip.mp4"; "" when there is no extension. */
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String name = url.split("[?#]")[0];
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * A file path for the uri: the path itself for file uris, otherwise the content is copied into
     * the chat file cache. Null when it cannot be read.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = ServiceInitializer.getAppContext();
        if (context == null) {
            return null;
        }
        String name = getFileName(context, uri);
        File out = new File(TUIConfig.getImageBaseDir(), System.currentTimeMillis() + "_" + (name == null ? "file" : name));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    /** Saves the bitmap as a JPEG under the image cache, in a folder of the given name. */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(TUIConfig.getImageBaseDir(), dir);
        folder.mkdirs();
        File out = new File(folder, "pic_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
