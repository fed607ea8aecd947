/*
 * Runs a one-line notice ticker inside a home-list row. A TranslateAnimation slides the text up.
 * When the slide ends, getHintStr picks the current item, supplies its text and sets how long it
 * stays, and a Handler message sent after that delay starts the next slide and advances the index.
 * Commission items show a coloured HTML sentence and hide the tag label; other items show their
 * title with the label visible. An app-wide colour setting picks the icon, the label background
 * and the text colour, and the loop restarts whenever the row is attached to a window.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.HomeNoticeBean;

import java.util.List;

public class HomeBulletinHolder extends RecyclerView.ViewHolder {

    /**
     * Filled from bulletin_text, title_notice and bulletin_icon by the ViewBinder.
     */
    TextView detali;
    TextView title_notice;
    ImageView bulletin_icon;

    OnItemClickListener onItemClickListener;

    /**
     * Set by refreshData; while it is null or empty, getHintStr returns an empty string and the
     * ticker shows blank text.
     */
    private List<HomeNoticeBean.DataBeanX.AnnounceListsBean.DataBean> detaliDatas;

    private Animation translateAnimation;
    /**
     * Index of the item whose text is supplied at the end of the next slide. The handler
     * increments it before each slide, and getHintStr wraps it to 0 once it reaches the list size.
     */
    private int poistion = 0;

    Context context;

    /**
     * How long, in ms, the current text stays before the next slide: 3000 for commission items and
     * 5000 for titled ones. A value of 5000 is also the signal that the tag label slides along
     * with the text.
     */
    int rollDelayMs = 3000;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeBulletinHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        init();
        /*当View附加到窗口上时重新开始滚动动画*/
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Drops a pending roll so that only the animation restarted here drives the loop;
                // otherwise the queued message would start another slide and advance the index
                // again.
                handler.removeMessages(1);
                if (translateAnimation != null) {
                    detali.startAnimation(translateAnimation);
                }
                // The label moves with the text only when the last item shown was a titled one.
                if (rollDelayMs == 5000) title_notice.startAnimation(translateAnimation);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        // A missing value concatenates to the string "null" and, like any value outside "0" to
        // "5", matches no case, which leaves the layout's own drawables and text colour.
        switch (MyApplication.getApplication().appInfo.get("color") + ""){
            case "0":{
                // Each case pairs a numbered icon and label background with one text colour, and
                // getHintStr uses the same six colours in its HTML.
                Drawable drawable= context.getResources().getDrawable(R.drawable.color_0_notive_img);
                bulletin_icon.setBackgroundDrawable(drawable);
                Drawable drawable2= context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj);
                title_notice.setBackgroundDrawable(drawable2);
                title_notice.setTextColor(Color.parseColor("#F83737"));
                break;
            }
            case "1":{
                Drawable drawable= context.getResources().getDrawable(R.drawable.color_1_notive_img);
                bulletin_icon.setBackgroundDrawable(drawable);
                Drawable drawable2= context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj);
                title_notice.setBackgroundDrawable(drawable2);
                title_notice.setTextColor(Color.parseColor("#FF0036"));
                break;
            }
            case "2":{
                Drawable drawable= context.getResources().getDrawable(R.drawable.color_2_notive_img);
                bulletin_icon.setBackgroundDrawable(drawable);
                Drawable drawable2= context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj);
                title_notice.setBackgroundDrawable(drawable2);
                title_notice.setTextColor(Color.parseColor("#FF4400"));
                break;
            }
            case "3":{
                Drawable drawable= context.getResources().getDrawable(R.drawable.color_3_notive_img);
                bulletin_icon.setBackgroundDrawable(drawable);
                Drawable drawable2= context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj);
                title_notice.setBackgroundDrawable(drawable2);
                title_notice.setTextColor(Color.parseColor("#FF8800"));
                break;
            }
            case "4":{
                Drawable drawable= context.getResources().getDrawable(R.drawable.color_4_notive_img);
                bulletin_icon.setBackgroundDrawable(drawable);
                Drawable drawable2= context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj);
                title_notice.setBackgroundDrawable(drawable2);
                title_notice.setTextColor(Color.parseColor("#F10180"));
                break;
            }
            //color == 5 绿色 00AFA4
            case "5":{
                Drawable drawable= context.getResources().getDrawable(R.drawable.color_5_notive_img);
                bulletin_icon.setBackgroundDrawable(drawable);
                Drawable drawable2= context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj);
                title_notice.setBackgroundDrawable(drawable2);
                title_notice.setTextColor(Color.parseColor("#00AFA4"));
                break;
            }
        }

    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the holder, normally
     * the main thread, where startAnimation has to be called.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one sent. It starts the next slide and moves the index on, so
            // the text set when this slide ends belongs to the following item.
            if (msg.what == 1) {
                detali.startAnimation(translateAnimation);
                if (rollDelayMs == 5000) title_notice.startAnimation(translateAnimation);
                poistion++;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Only stores the list. The shown text changes at the next slide's end, and the index is not
     * reset, so a shorter list is wrapped to 0 by getHintStr.
     */
    public void refreshData(List<HomeNoticeBean.DataBeanX.AnnounceListsBean.DataBean> detaliDatas) {
        this.detaliDatas = detaliDatas;
    }

    private void init() {
        // Moves the text 80 px up over 1 s. The text is swapped when it ends, then the next roll
        // is scheduled after rollDelayMs.
        translateAnimation = new TranslateAnimation(0, 0, 0, -80);
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Html.fromHtml turns the font tags built by getHintStr into coloured spans.
                detali.setText(Html.fromHtml(getHintStr()));
                Message message = handler.obtainMessage(1);
                // Uses the rollDelayMs set by getHintStr just above, so each item's own delay decides how
                // long it stays shown.
                handler.sendMessageDelayed(message, rollDelayMs);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds the text for the item at poistion and, as side effects, sets rollDelayMs, the label's
     * visibility and the click listener. Example with two items and poistion 2: the index wraps to
     * 0 and item 0 is shown.
     */
    private String getHintStr() {
        String deliStr = "";
        if (detaliDatas == null || detaliDatas.size() == 0) return deliStr;
        if (poistion >= detaliDatas.size()) poistion = 0;
        // Set again on every call; the listener reads poistion when the click happens, not when
        // the listener was set.
        detali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(v, poistion);
            }
        });
        // Type -1 marks a commission entry that joins username, time and amount, with the name and
        // amount in the theme colour. Example with colour "2": both are wrapped in a font tag with
        // #FF4400, and the entry stays for 3000 ms.
        if (detaliDatas.get(poistion).getType() == -1) {
            rollDelayMs = 3000;
            title_notice.setVisibility(View.GONE);
            // A colour value that matches no case leaves deliStr empty, so the entry shows as
            // blank text.
            switch (MyApplication.getApplication().appInfo.get("color") + ""){
                case "0":{
                    deliStr = "<font color='#F83737'>" + detaliDatas.get(poistion).getUsername() + "</font> " +
                            detaliDatas.get(poistion).getTime_str() + "前获得佣金 " +
                            "<font color='#F83737'>" + detaliDatas.get(poistion).getCommission_share_pre() + "</font>" +
                            "<font color='#F83737'>元</font>";
                }
                break;
                case "1":{
                    deliStr = "<font color='#FF0036'>" + detaliDatas.get(poistion).getUsername() + "</font> " +
                            detaliDatas.get(poistion).getTime_str() + "前获得佣金 " +
                            "<font color='#FF0036'>" + detaliDatas.get(poistion).getCommission_share_pre() + "</font>" +
                            "<font color='#FF0036'>元</font>";
                }
                break;
                case "2":{
                    deliStr = "<font color='#FF4400'>" + detaliDatas.get(poistion).getUsername() + "</font> " +
                            detaliDatas.get(poistion).getTime_str() + "前获得佣金 " +
                            "<font color='#FF4400'>" + detaliDatas.get(poistion).getCommission_share_pre() + "</font>" +
                            "<font color='#FF4400'>元</font>";
                }
                break;
                case "3":{
                    deliStr = "<font color='#FF8800'>" + detaliDatas.get(poistion).getUsername() + "</font> " +
                            detaliDatas.get(poistion).getTime_str() + "前获得佣金 " +
                            "<font color='#FF8800'>" + detaliDatas.get(poistion).getCommission_share_pre() + "</font>" +
                            "<font color='#FF8800'>元</font>";
                }
                break;
                case "4":{
                    deliStr = "<font color='#F10180'>" + detaliDatas.get(poistion).getUsername() + "</font> " +
                            detaliDatas.get(poistion).getTime_str() + "前获得佣金 " +
                            "<font color='#F10180'>" + detaliDatas.get(poistion).getCommission_share_pre() + "</font>" +
                            "<font color='#F10180'>元</font>";
                }
                break;
                //color == 5 绿色 00AFA4
                case "5":{
                    deliStr = "<font color='#00AFA4'>" + detaliDatas.get(poistion).getUsername() + "</font> " +
                            detaliDatas.get(poistion).getTime_str() + "前获得佣金 " +
                            "<font color='#00AFA4'>" + detaliDatas.get(poistion).getCommission_share_pre() + "</font>" +
                            "<font color='#00AFA4'>元</font>";
                }
                break;
            }
        } else {
            // Any type other than -1 uses the raw title, which also passes through fromHtml, so
            // markup inside it is rendered.
            rollDelayMs = 5000;
            title_notice.setVisibility(View.VISIBLE);
            deliStr = detaliDatas.get(poistion).getTitle();
        }
        return deliStr;
    }

}
