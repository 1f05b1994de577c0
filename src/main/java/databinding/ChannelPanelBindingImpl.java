/*
 * Finds the views of one layout through the id-to-slot table, passes them to ChannelPanelBinding,
 * and tags the root with this binding. The layout binds no variables, so the dirty flag only
 * tracks whether the first scheduled pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.library.R;

import com.views.MListView;

public final class ChannelPanelBindingImpl extends ChannelPanelBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Binding slot of each view id in the layout
    static {
        viewIdMap.put(com.tv.bmzb2.R.id.kind_layout, 1);
        viewIdMap.put(com.tv.bmzb2.R.id.kind_list, 2);
        viewIdMap.put(com.tv.bmzb2.R.id.channelLayout, 3);
        viewIdMap.put(com.tv.bmzb2.R.id.chal_list, 4);
    }

    /**
     * mapBindings fills a 5-slot array: slot 0 holds the root, and slots 1 to 4 hold the views
     * whose ids viewIdMap lists.
     */
    public ChannelPanelBindingImpl(View view) {
        this(view, mapBindings(view, 5, viewIdMap));
    }

    private ChannelPanelBindingImpl(View root, Object[] bindings) {
        // Slots 4, 1, 2 and 0 become chalList, kindLayout, kindList and rootLayout; a cast throws
        // ClassCastException if a view's type in the layout differs.
        super(root, (MListView) bindings[4], (FrameLayout) bindings[1], (MListView) bindings[2], (FrameLayout) bindings[0]);
        rootLayout.setTag(null);
        // The tag lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero flag makes hasPendingBindings() true until executeBindings() clears it.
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
