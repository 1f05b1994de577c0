// Stand-in for the Glide image loader's thread check: requests start on the main thread only.
package util;

import android.os.Looper;

public final class ThreadGuard {

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("Must be called on the main thread");
        }
    }
}
