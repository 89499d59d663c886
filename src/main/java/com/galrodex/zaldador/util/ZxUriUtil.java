/*
 * Resolves a document Uri for an image to a file path. It takes the media id from the document id
 * and looks up the DATA column in MediaStore's external images table. getPath simply forwards to
 * getImagePath.
 */
package com.galrodex.zaldador.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ZxUriUtil {

    public static String getPath(final Context context, final Uri uri) {
        String path;
        path = getImagePath(context, uri);
        return path;
    }

    @TargetApi(19)
    public static String getImagePath(final Context context, final Uri uri) {
        // DocumentProvider
        String path = null;
        // uri must be a document Uri, since getDocumentId throws IllegalArgumentException
        // otherwise.
        String docID = DocumentsContract.getDocumentId(uri);
        String[] id = docID.split(":");
        if (id == null) {
            return null;
        }
        // An id such as "image:42" is split on ':' and the part after the colon is used. An id
        // with no colon is used whole.
        String imageId = id.length > 1 ? id[1] : id[0];
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        String[] selectionArgs = new String[]{imageId};

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, "_id=?", selectionArgs, null);
        int index = cursor.getColumnIndex(projection[0]);
        // The result is null when the query finds no matching row, because path keeps its initial
        // value.
        if (cursor.moveToFirst()) {
            path = cursor.getString(index);
        }
        cursor.close();
        return path;
    }
}
