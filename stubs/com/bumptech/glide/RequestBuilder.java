// Stand-in for the Glide image loader's request builder: fetches one URL over HTTP in the background,
// decodes it with BitmapFactory and hands the result to a target on the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import request.RequestOptionsBase;
import strategy.LoadStrategy;
import target.ImageLoadTarget;
import util.ThreadGuard;

public class RequestBuilder<T> extends RequestOptionsBase {
    // Scale-type options may be applied to this request.
    public boolean isTransformationAllowed = true;
    // The class the target receives (Drawable for load(String)).
    public final Class<T> transcodeClass;
    private final Context context;
    private final String url;

    RequestBuilder(Context context, String url, Class<T> transcodeClass) {
        this.context = context;
        this.url = url;
        this.transcodeClass = transcodeClass;
    }

    // STANDARD is the only strategy, so there is nothing to change.
    public RequestBuilder<T> loadStrategy(LoadStrategy strategy) {
        return this;
    }

    // The view's scale type does the scaling, so the options are not applied to the bitmap.
    public void into(ImageLoadTarget<T> target, RequestOptionsBase options) {
        ThreadGuard.check();
        target.onLoadStarted(null);
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            Drawable drawable = null;
            try {
                // An empty or relative URL throws MalformedURLException here.
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                drawable = null;
            }
            final Drawable result = drawable;
            main.post(() -> {
                if (result != null && transcodeClass.isInstance(result)) {
                    target.onResourceReady(transcodeClass.cast(result), null);
                } else {
                    target.onLoadFailed(null);
                }
            });
        });
        thread.setDaemon(true);
        thread.start();
    }
}
