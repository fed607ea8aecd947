/*
 * Supplies the banner widget with plain image views and fills each one by treating the banner item
 * as a BannerBean and loading its image URL through Glide with no transformation.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

public class BannerLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Every banner item must be a BannerBean, or this cast throws ClassCastException.
        BannerBean bannerBean = (BannerBean) path;
        Glide.with(context).load(bannerBean.getImageUrl())
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
