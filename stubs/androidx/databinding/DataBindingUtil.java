// Stand-in for the data-binding runtime's entry points: binds inflated layouts through the app's
// generated mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    public static DataBinderMapperImpl a = new DataBinderMapperImpl();

    /** Binds the parent's children from startChild on, as set by setContentView. */
    public static ViewDataBinding b(ViewGroup parent, int startChild, int layoutId) {
        int count = parent.getChildCount() - startChild;
        if (count == 1) {
            return a.getDataBinder(parent.getChildAt(startChild), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(startChild + i);
        }
        return a.getDataBinder(views, layoutId);
    }

    /** Inflates the layout without a parent and binds it. */
    public static ViewDataBinding c(LayoutInflater inflater, int layoutId) {
        return a.getDataBinder(inflater.inflate(layoutId, null, false), layoutId);
    }
}
