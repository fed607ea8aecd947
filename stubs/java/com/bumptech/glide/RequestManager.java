/* Stand-in for Glide's RequestManager: starts Drawable or Bitmap requests for one context. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** model: an http(s) URL, a file path, a content/file/android.resource Uri (or its string) or a resource id. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(context, false).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }
}
