/*
 * Stateless static helpers: html wrapping for WebView display, timestamp formatting, device id,
 * fingerprint and density lookups, and short popups built in code. Both popup entry points go
 * through showPopup. It stacks the non-empty lines in a rounded translucent box, shows the box as
 * a dialog and dismisses it from the main looper after the given delay.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共方法: html wrapping, date formatting, device info and the short "jumping" popups.
 */
public class Constant {

    /**
     * Wraps an html fragment in a page that fits the WebView width (images scaled down).
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head>";
        // A null body gives an empty page rather than the text "null".
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * @param milliseconds 毫秒时间戳
     * @param mode 1: 日期加时间 (coupon end), 2: 只有日期
     */
    public static String getDate2String(long milliseconds, int mode) {
        // Any mode other than 1 gives the date only. Formatting uses the default locale and time
        // zone, so e.g. 0 shows as 1970-01-01 only where the zone is at or east of UTC.
        String pattern = mode == 1 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * 设备IMEI; "" when the permission is missing or the system refuses it.
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        // The permission is checked first, so getDeviceId is not called without it.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing manager or a null id gives an empty string.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // Any exception, such as a SecurityException, also gives an empty string.
            return "";
        }
    }

    /**
     * 设备标识, sent as the mark id of the popup image request.
     */
    public static String getFINGERPRINT() {
        return Build.FINGERPRINT;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 跳转提示框, shown for time ms.
     */
    public static void getPopup(Activity activity, int time) {
        showPopup(activity, time, "正在跳转，请稍候...");
    }

    /**
     * 领券提示框: where the coupon leads (by goods source) and its price and commission tips.
     */
    public static void getPopupType(Activity activity, int source, int time, String priceTip, String commissionTip) {
        String platform;
        // Sources 2, 3 and 4 map to their platforms; every other value, including 1, shows the
        // default.
        switch (source) {
            case 2:
                platform = "天猫";
                break;
            case 3:
                platform = "京东";
                break;
            case 4:
                platform = "拼多多";
                break;
            default:
                platform = "淘宝";
                break;
        }
        // showPopup drops null or empty tips, so a popup can have one to three lines.
        showPopup(activity, time, "正在前往" + platform + "领券", priceTip, commissionTip);
    }

    private static void showPopup(final Activity activity, int time, String... lines) {
        // A dialog needs a live activity window, so a null or finishing activity shows nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(10 * density);
        layout.setBackground(background);
        for (int i = 0; i < lines.length; i++) {
            if (TextUtils.isEmpty(lines[i])) {
                continue;
            }
            TextView textView = new TextView(activity);
            textView.setText(lines[i]);
            textView.setTextColor(Color.WHITE);
            // The first line is larger. The index counts skipped lines too, so an empty first line
            // leaves every shown line at 14.
            textView.setTextSize(i == 0 ? 16 : 14);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded box visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // Posted to the main looper so dismissal runs on the UI thread, with time in ms. The check
        // skips a dialog that is already closed or an activity that is finishing by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }, time);
    }
}
