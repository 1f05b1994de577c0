/*
 * Binds the login layout, which has no variables: construction marks the binding dirty and asks
 * for a rebind, and executeBindings then only clears the flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.library.R;

public final class LoginLayoutBindingImpl extends LoginLayoutBinding {

    public long mDirtyFlags = -1L;

    public LoginLayoutBindingImpl(View view) {
        // 1 slot: the root in slot 0.
        this(view, mapBindings(view, 1, null));
    }

    private LoginLayoutBindingImpl(View root, Object[] bindings) {
        super(root);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the data binding library find this binding again from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 marks the binding as pending until the first executeBindings runs.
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
