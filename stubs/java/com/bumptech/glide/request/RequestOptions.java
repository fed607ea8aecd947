/* Stand-in for Glide's RequestOptions: placeholder and bitmap transformations; the cache settings
 * are accepted, and this stand-in caches nothing. */
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestOptions {
    private int placeholderId;
    private final List<BitmapTransformation> transformations = new ArrayList<>();

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        return new RequestOptions().transform(transformation);
    }

    public RequestOptions transform(BitmapTransformation transformation) {
        return transforms(transformation);
    }

    /** Replaces the transformations; they run in the given order. */
    public RequestOptions transforms(BitmapTransformation... transformations) {
        this.transformations.clear();
        this.transformations.addAll(Arrays.asList(transformations));
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public List<BitmapTransformation> getTransformations() {
        return transformations;
    }
}
