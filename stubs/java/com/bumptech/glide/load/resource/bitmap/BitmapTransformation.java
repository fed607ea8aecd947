/* Stand-in for Glide's BitmapTransformation: subclasses turn the loaded bitmap into the shown one. */
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public abstract class BitmapTransformation {

    /** Called by the loader with the target's size (the bitmap's own size when the target has none). */
    public final Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        // Unlike Glide, non-positive sizes are not rejected here.
        return transform(Glide.get(context).getBitmapPool(), toTransform, outWidth, outHeight);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
