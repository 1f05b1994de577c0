/*
 * Binds a layout that has more than one root view. bindAll gathers the views under every root into
 * one shared slot array, and the private constructor passes four of those slots to
 * VideoLoadingBinding. It then tags every root with this binding and schedules the first pass. No
 * variables are bound, so the dirty flag only marks whether that pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

import com.widget.media.LiveIjkVideoView;

public final class VideoLoadingBindingImpl extends VideoLoadingBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Binding slot of each view id in the layout
    static {
        viewIdMap.put(com.tv.bmzb2.R.id.background_image, 3);
        viewIdMap.put(com.tv.bmzb2.R.id.start_progress_bar, 4);
        viewIdMap.put(com.tv.bmzb2.R.id.load_text, 5);
    }

    public VideoLoadingBindingImpl(View[] views) {
        // bindAll runs before the chained constructor so the slots are filled when the superclass
        // receives them.
        this(views, bindAll(views));
    }

    // Collects the views of all root views of the layout into one slot array
    private static Object[] bindAll(View[] views) {
        // Six slots cover every index the constructor and viewIdMap use, 0 to 5.
        Object[] bindings = new Object[6];
        // Reusing the same array lets each root add its own views; for two roots, both write into
        // these six slots.
        for (int i = 0; i < views.length; i++) { mapBindings(views[i], bindings, viewIdMap, true); }
        return bindings;
    }

    private VideoLoadingBindingImpl(View[] views, Object[] bindings) {
        // views[0] becomes the root; slots 1, 2, 4 and 0 become loadText, loadingLayout,
        // progressBar and videoView.
        super(views[0], (TextView) bindings[1], (RelativeLayout) bindings[2], (ProgressBar) bindings[4], (LiveIjkVideoView) bindings[0]);
        loadText.setTag(null);
        loadingLayout.setTag(null);
        videoView.setTag(null);
        // Every root is tagged, so the binding can be looked up from any of them, not just
        // views[0].
        for (View v : views) { v.setTag(R.id.dataBinding, this); }
        synchronized(this) {
            // The nonzero flag keeps hasPendingBindings() true until executeBindings() resets it
            // to 0.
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
