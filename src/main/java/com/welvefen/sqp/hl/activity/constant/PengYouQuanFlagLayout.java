package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈图片 of a community post: the PengYouQuanFlagView grid with its images loaded by Glide,
 * and a tap opening them full screen at the tapped one.
 */
public class PengYouQuanFlagLayout extends PengYouQuanFlagView {

    public PengYouQuanFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClickImage(int position, String url, ImageView imageView, List<String> list) {
        // The list is copied, so later changes to this view's list do not reach the viewer.
        // position indexes into it.
        PhotoViewActivity.PhotoViewActivityStart(getContext(), new ArrayList<>(list), position);
    }

    @Override
    protected void displayImage(int position, ImageView imageView, String url) {
        // The load is tied to this view's context.
        Glide.with(getContext()).load(url).into(imageView);
    }
}
