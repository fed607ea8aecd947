package com.welvefen.sqp.hl.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.welvefen.sqp.hl.activity.constant.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类: photo file paths, screen width, time strings and the status bar text colour.
 */
public class Tools {

    /**
     * 拍照保存路径. The photo files live in the app's external pictures dir (cache dir when there is
     * no external storage), which the FileProvider paths must cover.
     */
    public static String photoPath() {
        // Fixed file names: each new photo overwrites the last, so only one capture and crop can
        // be in progress at a time.
        return new File(photoDir(), "photo.jpg").getPath();
    }

    /**
     * 相册图片复制后的临时文件, cropped from there.
     */
    public static String copyPhotoPath() {
        return new File(photoDir(), "photo_copy.jpg").getPath();
    }

    /**
     * 裁剪输出文件.
     */
    public static String outPhotoPath() {
        return new File(photoDir(), "photo_out.jpg").getPath();
    }

    private static File photoDir() {
        // MyApplication.context must be set before any of these paths is asked for.
        Context context = MyApplication.context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage isn't available.
        if (dir == null) {
            dir = new File(context.getCacheDir(), "pictures");
        }
        // The mkdirs result is not checked; a missing directory shows up only when the file is
        // written.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 屏幕宽度 (px).
     */
    public static int getWidht(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getCurrentTime() {
        // A new formatter on every call, as SimpleDateFormat isn't thread-safe; times are in the
        // device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String getTime_HHmm() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * 状态栏文字颜色: dark text and icons on a light bar when dark is true (API 23 and up).
     */
    public static void changeStatusBarTextColor(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on; earlier versions keep their text
        // colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The other system UI flags are kept; only the light-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
