/* Stand-in for Umeng's shared image, given by its URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
    }
}
