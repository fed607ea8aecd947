/* Stand-in for Glide's RequestBuilder: shows the placeholder, loads the model off the main thread
 * (a resource id is read at once), applies the transformations and delivers on the main looper. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "glide-load");
            t.setDaemon(true);
            return t;
        }
    });
    /** The latest request started into each view (main thread only), so a recycled view shows only its own image. */
    private static final Map<View, Object> VIEW_REQUESTS = new WeakHashMap<>();

    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** Accepted; the image is shown without the animation. */
    public RequestBuilder<TranscodeType> transition(DrawableTransitionOptions transitionOptions) {
        return this;
    }

    /** Accepted; the full image is loaded without a smaller first pass. */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this;
    }

    /**
     * This stub adds no crop or fit for the ImageView's scale type, while Glide picks a default
     * transformation from it when the request sets none.
     */
    public Target<TranscodeType> into(final ImageView view) {
        Target<TranscodeType> target = new Target<TranscodeType>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        };
        // The size is read at call time, so a view that has not been laid out gives 0 and
        // transformations get the bitmap's own size; Glide instead waits for the view's measured
        // size.
        start(target, view, view.getWidth(), view.getHeight());
        return target;
    }

    public Target<TranscodeType> into(Target<TranscodeType> target) {
        start(target, null, 0, 0);
        return target;
    }

    private void start(final Target<TranscodeType> target, final View view, final int width, final int height) {
        final Object token = new Object();
        if (view != null) {
            VIEW_REQUESTS.put(view, token);
        }
        final Drawable placeholder = options.getPlaceholderId() != 0 ? context.getDrawable(options.getPlaceholderId()) : null;
        target.onLoadStarted(placeholder);
        // This stub reads a resource id on the calling thread and delivers before into() returns,
        // while Glide loads every model asynchronously.
        if (model instanceof Integer) {
            deliver(target, view, token, placeholder, loadResource((Integer) model, width, height));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Object resource = null;
                try {
                    resource = finish(transform(fetch(), width, height));
                } catch (Exception e) {
                    Log.w("Glide", "load failed: " + model, e);
                }
                final Object loaded = resource;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(target, view, token, placeholder, loaded);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Target<TranscodeType> target, View view, Object token, Drawable placeholder, Object resource) {
        // An older request for a reused view still runs, and only its result is dropped here;
        // Glide cancels the earlier request when a new one starts into the same view.
        if (view != null && VIEW_REQUESTS.get(view) != token) {
            return;
        }
        // This stub drops the result once the activity is destroyed, while Glide clears the
        // activity's requests when it is destroyed.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (resource == null) {
            target.onLoadFailed(placeholder);
        } else {
            target.onResourceReady((TranscodeType) resource, null);
        }
    }

    private Object loadResource(int id, int width, int height) {
        try {
            Drawable drawable = context.getDrawable(id);
            if (!asBitmap && options.getTransformations().isEmpty()) {
                return drawable;
            }
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(width, 1);
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(height, 1);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new Canvas(bitmap));
            }
            return finish(transform(bitmap, width, height));
        } catch (RuntimeException e) {
            Log.w("Glide", "resource load failed: " + id, e);
            return null;
        }
    }

    private Bitmap fetch() throws IOException {
        String s = model == null ? "" : model.toString();
        Bitmap bitmap;
        if (s.startsWith("http://") || s.startsWith("https://")) {
            Request request = new Request.Builder().url(s).build();
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + s);
                }
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } else if (s.startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(s);
        } else if (!s.isEmpty()) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(s))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            throw new IOException("no model");
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + s);
        }
        return bitmap;
    }

    private Bitmap transform(Bitmap bitmap, int width, int height) {
        for (BitmapTransformation t : options.getTransformations()) {
            bitmap = t.transform(context, bitmap,
                    width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        }
        return bitmap;
    }

    private Object finish(Bitmap bitmap) {
        return asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }
}
