/*
 * Copies an image file into the shared picture gallery, under a folder named after the app label.
 * saveImageToGallery picks the route by API level. From Android 10 (Q) on, it inserts a pending
 * MediaStore row, streams the bytes into that row's Uri with copyToUri, then clears the pending
 * flag; on older versions it copies into the public Pictures directory with copyFile. Both routes
 * derive the name and MIME type from the source path and ask the media scanner to index the
 * result. Failures come back as false rather than as exceptions.
 */
package com.zaldador.utilslib;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DodFileUtil {
    public static final String TAG = "DodFileUtil";

    /**
     * Uses the label shown for the app, so a different label sends images to a different gallery
     * folder.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * First strips anything after the last '#', then anything after the last '?' (only when that
     * character is not at position 0). It then keeps the text after the last '/' and returns
     * whatever follows its last '.', lowercased. For example, dir/b.JPG?x=1#top becomes
     * dir/b.JPG?x=1, then dir/b.JPG, then b.JPG, giving jpg; a name without a dot, or an empty
     * input, gives "".
     */
    public static String getExtension(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            int index = filename.lastIndexOf('#');
            if (index > 0) {
                filename = filename.substring(0, index);
            }
            index = filename.lastIndexOf('?');
            if (index > 0) {
                filename = filename.substring(0, index);
            }
            index = filename.lastIndexOf('/');
            if (index >= 0) filename = filename.substring(index + 1);
            if (!filename.isEmpty()) {
                index = filename.lastIndexOf('.');
                if (index >= 0) return filename.substring(index + 1).toLowerCase();
            }
        }
        return "";
    }

    /**
     * Returns the text after the last '/', or the whole path when there is none; a path ending in
     * '/' gives "". filePath must not be null.
     */
    public static String getFileName(String filePath) {
        String name = filePath;
        int index = filePath.lastIndexOf('/');
        if (index >= 0) name = filePath.substring(index + 1);
        return name;
    }

    /**
     * MimeTypeMap returns null for an unknown or empty extension, so callers may get null rather
     * than "".
     */
    public static String getMimeType(String filePath) {
        String type = "";
        final String extension = DodFileUtil.getExtension(filePath);
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(extension);
        return type;
    }

    /**
     * Copies src into dest in 1 KB chunks and returns true only after the whole loop has run. Any
     * IOException, including a missing source, is swallowed and gives false. dest is opened before
     * src, so dest is created or truncated even when src cannot be read.
     */
    public static boolean copyFile(File dest, String src) {
        boolean ret = false;
        BufferedOutputStream out = null;
        InputStream in = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(dest));
            in = new FileInputStream(src);
            byte[] buffer = new byte[1024];
            int readCnt;
            while ((readCnt = in.read(buffer)) != -1) {
                out.write(buffer, 0, readCnt);
            }
            ret = true;
            in.close();
            out.close();
        } catch (IOException e) {
        } finally {
            // Closes the streams again on every path, which covers the case where an exception
            // skipped the closes above.
            try {
                if (null != in) in.close();
                if (null != out) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same copy loop as copyFile, except the destination stream comes from the content resolver
     * for uri.
     */
    public static boolean copyToUri(ContentResolver resolver, Uri uri, String src) {
        boolean ret = false;
        BufferedOutputStream out = null;
        InputStream in = null;
        try {
            out = new BufferedOutputStream(resolver.openOutputStream(uri));
            in = new FileInputStream(src);
            byte[] buffer = new byte[1024];
            int readCnt;
            while ((readCnt = in.read(buffer)) != -1) {
                out.write(buffer, 0, readCnt);
            }
            ret = true;
            in.close();
            out.close();
        } catch (IOException e) {
        } finally {
            try {
                if (null != in) in.close();
                if (null != out) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean saveImageToGallery(Context context, String srcPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveImageToMediaStore(context, srcPath);
        } else return saveImageToPictures(context, srcPath);
    }

    public static boolean saveImageToPictures(Context context, String srcPath) {
        String appName = getAppName(context);
        String to = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"
                + appName + "/";
        File dir = new File(to);
        // The result of mkdirs is not checked, so a directory that cannot be created only shows up
        // as a failed copy.
        if (!dir.exists()) dir.mkdirs();
        String filePath = to + getFileName(srcPath);
        // Case-insensitive check of the last four characters: photo.png becomes photo.png.jpg,
        // while IMG.JPG is kept as is.
        if (!filePath.regionMatches(true, filePath.length() - 4, ".jpg", 0, 4)) filePath += ".jpg";
        File file = new File(filePath);
        // Deleting any same-named file first makes the new copy replace it.
        if (file.exists()) file.delete();
        boolean copied = copyFile(file, srcPath);
        if (!copied) {
            return false;
        }
        // The MIME type comes from the source path, not from the possibly renamed target, so a
        // .png source is scanned as image/png.
        String mime = getMimeType(srcPath);
        // scanFile runs asynchronously with no callback, so true means the copy finished, not that
        // the gallery has indexed the file.
        MediaScannerConnection.scanFile(context, new String[]{filePath},
                new String[]{mime}, null);
        return true;
    }

    public static boolean saveImageToMediaStore(Context context, String srcPath) {
        if (TextUtils.isEmpty(srcPath) || context == null) {
            LogUtils.e(TAG, "param invalid");
            return false;
        }
        String filename = getFileName(srcPath);
        String mimeType = getMimeType(srcPath);
        long current = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // MediaStore dates are in seconds, which is why the milliseconds are divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, current / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, current / 1000);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        Uri uri = null;
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // IS_PENDING 1 keeps the new item hidden from other apps while its bytes are written; it
        // is set back to 0 after the copy.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        String appName = getAppName(context);
        String relativePath = Environment.DIRECTORY_PICTURES + "/" + appName + "/";
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        ContentResolver resolver = context.getContentResolver();
        try {
            // insert may also return null, which the else branch below treats as failure.
            uri = resolver.insert(collection, values);
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "saveImageToGalleryByMediaStore failed, " + e.getMessage());
            return false;
        }
        if (null != uri) {
            boolean copied = copyToUri(resolver, uri, srcPath);
            if (!copied) {
                // Deleting the row after a failed copy leaves no empty pending entry behind.
                resolver.delete(uri, null, null);
                return false;
            }
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            String filePath = uri.toString();
            // The scan is given the content Uri string rather than a file path.
            MediaScannerConnection.scanFile(context, new String[]{filePath},
                    new String[]{mimeType}, null);
        } else {
            return false;
        }
        return true;
    }
}
