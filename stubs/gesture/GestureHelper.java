// Stand-in for the gesture library's helper: wraps an android.view.GestureDetector.
package gesture;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureHelper {
    public final Impl impl;

    public static final class Impl {
        public final GestureDetector detector;

        Impl(Context context, GestureDetector.OnGestureListener listener) {
            detector = new GestureDetector(context, listener);
        }
    }

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        impl = new Impl(context, listener);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        impl.detector.setOnDoubleTapListener(listener);
    }
}
