/*
 * Turns image files into upload-ready text and copies files. getSmallBitmap decodes a file reduced
 * by a power-of-two sample size, and bitmaptoString compresses the result to JPEG and encodes it
 * as one Base64 line. copyFile creates missing parent folders and streams bytes across in 8 KB
 * chunks.
 */
package com.welvefen.sqp.hl.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片处理: reduced decoding for upload, Base64 encoding, file copy.
 */
public class BitmapTools {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * Decodes the file sampled down to about 480x800; null when it is not a readable image.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so no pixels are loaded to measure
        // the image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // An unreadable or non-image file leaves the sizes at zero or below.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int inSampleSize = 1;
        // The size is doubled only while both halved sides still reach 480 by 800. For 4000x3000:
        // at 2, the sides are 2000 and 1500, so it doubles; at 4, 3000/4 is 750, which is below
        // 800, so the loop stops at 2 and the bitmap is 2000x1500.
        while (options.outWidth / (inSampleSize * 2) >= MAX_WIDTH && options.outHeight / (inSampleSize * 2) >= MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // This must be cleared, or the second decode would return only sizes and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * JPEG in Base64 with no line breaks and no "data:" prefix (callers add it); "" for null.
     */
    public static String bitmaptoString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 trades size against detail. The output is JPEG, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static void copyFile(String oldPath, String newPath) {
        File to = new File(newPath);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        // Try-with-resources closes both streams even when a read or write fails.
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Failure is only logged, and the caller gets no signal that the copy did not finish.
            Log.e("ps", "复制文件失败: " + e.getMessage());
        }
    }
}
