/* Stand-in for Glide's TransformationUtils: centre crop, circle crop and rounded corners on a Canvas. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TransformationUtils {
    private static final int PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG;

    private TransformationUtils() {
    }

    /** Scales in to cover width x height and cuts off what overflows, keeping the middle. */
    public static Bitmap centerCrop(BitmapPool pool, Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.max((float) width / in.getWidth(), (float) height / in.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((width - in.getWidth() * scale) / 2f, (height - in.getHeight() * scale) / 2f);
        // Always ARGB_8888 here; Glide takes the input bitmap's config.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(in, m, new Paint(PAINT_FLAGS));
        return result;
    }

    /** A square of the smaller side with in, centre-cropped, inside a circle; transparent outside. */
    public static Bitmap circleCrop(BitmapPool pool, Bitmap in, int width, int height) {
        int side = Math.min(width, height);
        Bitmap result = pool.get(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(PAINT_FLAGS);
        float r = side / 2f;
        canvas.drawCircle(r, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        float scale = Math.max((float) side / in.getWidth(), (float) side / in.getHeight());
        float w = in.getWidth() * scale;
        float h = in.getHeight() * scale;
        canvas.drawBitmap(in, null, new RectF((side - w) / 2f, (side - h) / 2f, (side + w) / 2f, (side + h) / 2f), paint);
        return result;
    }

    /** in at its own size with corners rounded by radius pixels; transparent outside. */
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap in, int radius) {
        Bitmap result = pool.get(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(PAINT_FLAGS);
        paint.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, in.getWidth(), in.getHeight()), radius, radius, paint);
        return result;
    }
}
