// Stand-in for the Glide image loader's target: receives a load's callbacks and its result.
package target;

import android.graphics.drawable.Drawable;

import request.LoadRequest;
import transition.ResourceTransition;

/**
 * Its setRequest keeps nothing and getRequest always gives null, unlike Glide's targets, which
 * store the request.
 */
public abstract class ImageLoadTarget<R> {

    public abstract void onResourceReady(R resource, ResourceTransition<? super R> transition);

    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public LoadRequest getRequest() {
        return null;
    }

    public void setRequest(LoadRequest request) {
    }

    public void removeCallback(SizeCallback cb) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
