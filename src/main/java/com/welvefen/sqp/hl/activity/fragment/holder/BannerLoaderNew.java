/*
 * Supplies the banner widget with image views and loads each item through Glide, using the item's
 * string form as the source. This means items here are plain strings such as URLs, not BannerBean
 * objects. A flag set at construction adds a GlideRoundTransform with value 20 to every load. Both
 * branches skip the memory cache and keep all results in the disk cache.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welvefen.sqp.hl.tools.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;

public class BannerLoaderNew extends ImageLoader {
    /**
     * Fixed for the loader's lifetime, so one banner cannot mix rounded and square images.
     */
    private  boolean isRound=false;
    public BannerLoaderNew(boolean isRound) {
        this.isRound=isRound;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(isRound){
            // With skipMemoryCache(true), each redisplay is served from the disk cache, which
            // DiskCacheStrategy.ALL fills with both the source and the transformed image.
            Glide.with(context).load(path.toString())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context,20)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }else {
            Glide.with(context).load(path.toString())
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }

    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
