/*
 * Holds a final reference to a layout's root RelativeLayout, which LoadTextBindingImpl passes to
 * the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LoadTextBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public LoadTextBinding(View root, RelativeLayout rootLayout) {
        super(root);
        this.rootLayout = rootLayout;
    }
}
