/* Stand-in for Glide's BitmapPoolAdapter: a pool that keeps nothing, get() makes a new bitmap. */
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
    }

    /** Bitmaps handed back are left to the garbage collector (a source bitmap may still be shared). */
    @Override
    public void put(Bitmap bitmap) {
    }
}
