/*
 * Finds the views of one layout, clears the tag on its root RelativeLayout and tags the root view
 * with this binding. No variables are bound, so the dirty flag only marks whether the scheduled
 * first pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.library.R;

public final class KindNameBindingImpl extends KindNameBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Binding slot of each view id in the layout
    static {
        viewIdMap.put(com.tv.bmzb2.R.id.kind_name, 1);
    }

    public KindNameBindingImpl(View view) {
        // The array has 2 slots: slot 0 for the root, slot 1 for kind_name.
        this(view, mapBindings(view, 2, viewIdMap));
    }

    private KindNameBindingImpl(View root, Object[] bindings) {
        super(root);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings(), which sets the flag back to 0.
        requestRebind();
    }

    // No variables are bound, so only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
