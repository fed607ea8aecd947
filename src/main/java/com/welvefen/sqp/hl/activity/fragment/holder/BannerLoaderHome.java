/*
 * Supplies the banner widget with image views and fills each one by treating the item as a
 * BannerBean and loading its image URL through Glide. Before display, the decoded bitmap gets
 * rounded corners.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

public class BannerLoaderHome extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // RoundedCorners takes a radius in pixels, so every corner is cut by a 30-pixel arc
        // whatever the screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        // Every banner item must be a BannerBean, or this cast throws ClassCastException.
        BannerBean bannerBean = (BannerBean) path;
        Glide.with(context)
                .load(bannerBean.getImageUrl())
                .apply(options)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
