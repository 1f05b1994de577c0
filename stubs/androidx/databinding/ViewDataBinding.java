// Stand-in for the data-binding runtime's base binding: collects a layout's views into slots.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Makes count slots and fills them from the tree under root. */
    protected static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        Object[] slots = new Object[count];
        mapBindings(root, slots, ids, true);
        return slots;
    }

    /** A tag layout/name_N (on a root) or binding_N puts the view in slot N, else its id's slot. */
    protected static void mapBindings(View view, Object[] slots, SparseIntArray ids, boolean isRoot) {
        Object tag = view.getTag();
        String t = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if ((isRoot && t.startsWith("layout/")) || t.startsWith("binding_")) {
            slot = Integer.parseInt(t.substring(t.lastIndexOf('_') + 1));
        } else if (ids != null && view.getId() != View.NO_ID) {
            slot = ids.get(view.getId(), -1);
        }
        if (slot >= 0 && slots[slot] == null) {
            slots[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), slots, ids, false);
            }
        }
    }

    /** Schedules the pending bindings on the root. */
    protected void requestRebind() {
        mRoot.post(this::executeBindings);
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
