/* Stand-in for Glide's DrawableTransitionOptions (accepted; images appear without the cross-fade). */
package com.bumptech.glide.load.resource.drawable;

public class DrawableTransitionOptions {

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
