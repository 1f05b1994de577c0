package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

import com.views.MarqueeText;

public final class ChalBottomBindingImpl extends ChalBottomBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The constructor overwrites this with 1, so hasPendingBindings() returns true from creation
     * until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    // Binding slot of each view id in the layout
    static {
        viewIdMap.put(com.tv.bmzb2.R.id.bottom_chal_name_v, 1);
        viewIdMap.put(com.tv.bmzb2.R.id.bottom_chal_id_v, 2);
    }

    public ChalBottomBindingImpl(View view) {
      // 3 slots: the root in slot 0 plus mapped slots 1 and 2.
      this(view, mapBindings(view, 3, viewIdMap));
    }

    private ChalBottomBindingImpl(View root, Object[] bindings) {
        // Each cast must match its slot in viewIdMap and the view's type in the layout.
        super(root, (TextView) bindings[2], (MarqueeText) bindings[1], (LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
