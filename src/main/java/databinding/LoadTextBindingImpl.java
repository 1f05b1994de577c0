/*
 * Maps the views of one layout, passes its root RelativeLayout to LoadTextBinding and tags the
 * root view with this binding. With no variables bound, the dirty flag only records whether the
 * scheduled first pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.library.R;

public final class LoadTextBindingImpl extends LoadTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Binding slot of each view id in the layout
    static {
        viewIdMap.put(com.tv.bmzb2.R.id.load_text, 1);
    }

    public LoadTextBindingImpl(View view) {
        // Two slots are enough: slot 0 is the root and slot 1 is load_text.
        this(view, mapBindings(view, 2, viewIdMap));
    }

    private LoadTextBindingImpl(View root, Object[] bindings) {
        super(root, (RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A value of 1 makes hasPendingBindings() true until executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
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
