// Stand-in for the Glide image loader's entry point: gives the request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    public static n_2 with(Context context) {
        return new a_2().a(null, null, null, context);
    }
}
