/*
 * Abstract data binding whose only constructor passes its root view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginLayoutBinding extends ViewDataBinding {

    public LoginLayoutBinding(View root) {
        super(root);
    }
}
