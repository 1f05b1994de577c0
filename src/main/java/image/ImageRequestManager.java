package image;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.n_2;

/**
 * The app's request manager, as the factory com.bumptech.glide.a_2 builds it. Loads run in the
 * given context.
 */
public class ImageRequestManager extends n_2 {

    public ImageRequestManager(c_2 source, j1.h_2 host, j1.m_2 node, Context context) {
        super(context);
    }
}
