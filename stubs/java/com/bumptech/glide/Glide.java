/* Stand-in for the Glide 4 image loader: with(context) starts a request; images are fetched through
 * OkGo's OkHttpClient, decoded with BitmapFactory and transformed on a background thread. */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public class Glide {
    private static final Glide INSTANCE = new Glide();

    private final BitmapPool bitmapPool = new BitmapPoolAdapter();

    private Glide() {
    }

    public static Glide get(Context context) {
        return INSTANCE;
    }

    public static RequestManager with(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        return new RequestManager(context);
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    /** This stand-in keeps no memory cache, so there is nothing to clear. */
    public void clearMemory() {
    }

    /** This stand-in keeps no disk cache, so there is nothing to clear. */
    public void clearDiskCache() {
    }
}
