// Stand-in for the Glide image loader's ImageView target: sets the loaded image on the view.
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transition.ResourceTransition;

public class ImageViewLoadTarget<Z> extends ImageLoadTarget<Z> {
    private final ImageView view;
    // 0: the resource is a Bitmap; 1: a Drawable.
    private final int mode;

    public ImageViewLoadTarget(ImageView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onResourceReady(Z resource, ResourceTransition<? super Z> transition) {
        if (mode == 0) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
