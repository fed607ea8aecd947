/*
 * Turns an HTML string into styled text for a TextView, and gives each <img> a LevelListDrawable
 * that Glide fills in later. Html.fromHtml calls the ImageGetter once for each image source while
 * it parses. Every holder it returns starts empty. When a download finishes, its holder is sized,
 * and the text is set again so the layout makes room for the picture.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 富文本显示: html into a TextView, with its <img> pictures loaded by Glide and links clickable.
 */
public class HtmlFromUtils {

    @SuppressWarnings("deprecation")
    public static void setTextFromHtml(final Activity activity, final TextView textView, String html) {
        // Without both there is nothing to load into or draw on, so the call does nothing and the
        // view keeps its old text.
        if (activity == null || textView == null) {
            return;
        }
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // An empty holder first; the picture goes in when it arrives and the text is set
                // again so the line grows to its height.
                final LevelListDrawable holder = new LevelListDrawable();
                // A finishing activity gets no Glide load, so that image stays an empty,
                // zero-sized holder.
                if (activity.isFinishing()) {
                    return holder;
                }
                Glide.with(activity).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // This is the room inside the padding. Before layout the width is 0, so
                        // maxWidth is not positive and the picture keeps its own size.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // Scales down and keeps the ratio: a 1080x600 picture in 720 pixels
                            // becomes 720 wide and 600*720/1080 = 400 high.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        holder.addLevel(1, 1, new BitmapDrawable(activity.getResources(), resource));
                        holder.setBounds(0, 0, width, height);
                        // Level 1 picks the drawable just added, and setBounds gives the span its
                        // size.
                        holder.setLevel(1);
                        textView.setText(textView.getText());
                    }
                });
                return holder;
            }
        }, null));
        // Without this movement method, links in the spanned text would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
