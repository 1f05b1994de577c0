package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

public final class BufferOverlayBindingImpl extends BufferOverlayBinding  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Binding slot of each view id in the layout
    static {
        viewIdMap.put(com.tv.bmzb2.R.id.loading_img, 1);
        viewIdMap.put(com.tv.bmzb2.R.id.buffer_tips, 2);
        viewIdMap.put(com.tv.bmzb2.R.id.loading_line, 3);
        viewIdMap.put(com.tv.bmzb2.R.id.buffer_speed, 4);
    }

    public BufferOverlayBindingImpl(View view) {
        // 5 slots: the root in slot 0, then mapped slots 1 to 4.
        this(view, mapBindings(view, 5, viewIdMap));
    }

    private BufferOverlayBindingImpl(View root, Object[] bindings) {
        // Only slots 0, 1 and 4 become fields; slots 2 and 3 get none.
        super(root, (TextView) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[0]);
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
        // Same lock as the writes in executeBindings() and the constructor, so the latest flags are
        // read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
