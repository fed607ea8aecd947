/*
 * Shows one notification's title, send time and HTML content, all taken from the launching
 * intent's extras. initData reads the extras and formats the time. It then loads the content into
 * a WebView, wrapped in a page that scales images to the screen width.
 */
package com.welvefen.sqp.hl.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ModifyMsgActivity extends BaseActivity {

    TextView msg_title;
    TextView msg_time;
    WebView msg_content;

    TextView title;

    LinearLayout left;

    /**
     * Shown time as year-month-day and 24-hour hour:minute:second.
     */
    String pattern = "yyyy-MM-dd HH:mm:ss";

    @Override
    public int getLayout() {
        return R.layout.modify_msg_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("消息通知");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        msg_title.setText(bundle.getString("title"));
        // The time extra is a string of seconds since the epoch and is multiplied by 1000 for
        // Date, e.g. "1500000000" becomes 1500000000000 ms.
        long millSec = Long.parseLong(bundle.getString("time"));
        String time = getDate2String(millSec*1000,pattern);
        msg_time.setText(time);
        msg_content.loadDataWithBaseURL(null,getHtmlData(bundle.getString("content")),"text/html", "utf-8",null);

    }

    /**
     * Wraps the body in a page whose viewport matches the device width without zoom and whose
     * images shrink to fit, so wide pictures do not overflow.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style></head>" +
                "<body>";
        String end = "</body></html>";
        return head+bodyHTML+end;
    }

    /**
     * 毫秒时间戳按给定格式转为日期字符串
     */
    public static String getDate2String(long millis , String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
