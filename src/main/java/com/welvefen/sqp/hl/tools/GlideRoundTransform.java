/*
 * Center-crops a bitmap to the requested size and paints it into a new ARGB_8888 bitmap as a
 * rounded rectangle, so the corners outside the radius stay transparent. The corner radius is
 * fixed in pixels at construction and is the only state. The disk cache key, equals and hashCode
 * are all built from ID and that radius, so Glide treats two instances with the same radius as the
 * same transformation and can reuse results cached for either.
 */
package com.welvefen.sqp.hl.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角: center-crops the picture to the target size and rounds its corners by radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Part of the cache key and hash; a different ID per transformation class keeps Glide from
     * mixing cached results of different classes.
     */
    private static final String ID = "com.welvefen.sqp.hl.tools.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels once, e.g. 8 dp at density 2.0 gives a radius of 16 px.
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive size, such as Glide's original-size marker, falls back to the source's
        // own dimension.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Center crop: scale to cover the target, then centre the overflow.
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Example: a 200x100 source into 100x100 gives scale max(0.5, 1) = 1 and a shift of
        // (100-200)/2 = -50 on x and 0 on y, so the middle 100 px of the width is shown.
        matrix.postTranslate((width - toTransform.getWidth() * scale) / 2f, (height - toTransform.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Appending the float gives a key such as ID followed by "16.0", so each radius is cached
        // separately.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same radius that hashCode uses, which keeps equals and hashCode consistent.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }
}
