package com.mitetor.cine35mm.Utils.Image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Image file helpers for the avatar flow: finding the picked or captured file, decoding it at a
 * size the cropper can hold, and encoding the cropped result for the API.
 */
public class ImageHelper {

    /**
     * The longest side, in pixels, that a decoded avatar source keeps at most.
     */
    private static final int AVATAR_SOURCE_MAX_SIDE = 1024;

    public static Bitmap decodeFileForAvatarCropper(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
            throw new IOException("Not a readable image: " + file);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= AVATAR_SOURCE_MAX_SIDE)
            options.inSampleSize *= 2;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null)
            throw new IOException("Not a readable image: " + file);
        return bitmap;
    }

    /**
     * The camera writes to the file that the capture intent named, so its path is the answer once
     * the file is there.
     */
    public static String getImagePathFromCamera(Uri uri, Context context) {
        if (uri == null || uri.getPath() == null || !new File(uri.getPath()).exists())
            return null;
        return uri.getPath();
    }

    public static String getImagePathFromGallery(Uri uri, Context context) {
        if (uri == null)
            return null;
        if ("file".equals(uri.getScheme()))
            return uri.getPath();

        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null)
            return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static boolean isImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    public static String getBase64EncodedStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
