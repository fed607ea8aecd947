/* Stand-in for Glide's BitmapPool: where transformations take their output bitmaps from. */
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {

    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);
}
