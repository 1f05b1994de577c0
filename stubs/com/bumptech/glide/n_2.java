// Stand-in for the obfuscated Glide request manager: starts a request builder for a URL.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class n_2 {
    private final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(context, url, Drawable.class);
    }
}
