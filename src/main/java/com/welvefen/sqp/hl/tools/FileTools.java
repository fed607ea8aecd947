package com.welvefen.sqp.hl.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到相册: writes the bitmap as a JPEG under Pictures/<package> and has the media scanner
 * add it to the gallery.
 */
public class FileTools {

    /**
     * @param isLast true for the last image of a batch, which tells the user the images are saved
     */
    public static void saveMyBitmap(Context context, Bitmap bitmap, boolean isLast) {
        if (context == null || bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        // When the directory can't be created, the user is told and nothing is written.
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Images of one batch arrive within the same millisecond, so nanoTime keeps the names apart.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("ps", "保存图片失败: " + e.getMessage());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the scan the file exists but the gallery doesn't list it until a later rescan.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        // A failure shows a toast for each image, but success shows one only once per batch.
        if (isLast) {
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        }
    }
}
