// Stand-in for the data-binding runtime's entry points: binds inflated layouts through the app's
// generated mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    /** Binds the parent's children from startChild on, as set by setContentView. */
    public static ViewDataBinding bindToAddedViews(ViewGroup parent, int startChild, int layoutId) {
        int count = parent.getChildCount() - startChild;
        if (count == 1) {
            return sMapper.getDataBinder(parent.getChildAt(startChild), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(startChild + i);
        }
        return sMapper.getDataBinder(views, layoutId);
    }

    /** Inflates the layout without a parent and binds it. */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId) {
        return sMapper.getDataBinder(inflater.inflate(layoutId, null, false), layoutId);
    }
}
