// Stand-in for the Glide image loader's entry point: gives the request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    public static RequestManager with(Context context) {
        return new ParcelFileDescriptorTypeReader().build(null, null, null, context);
    }
}
