/*
 * Holds final references to a layout's speed TextView, loading ImageView and root RelativeLayout.
 * BufferOverlayBindingImpl finds these views and passes them to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BufferOverlayBinding extends ViewDataBinding {
    public final TextView speedText;
    public final ImageView loadingImage;
    public final RelativeLayout rootLayout;

    /**
     * Each argument is stored once here, so the fields never change after construction.
     */
    public BufferOverlayBinding(View root, TextView speedText, ImageView loadingImage, RelativeLayout rootLayout) {
        super(root);
        this.speedText = speedText;
        this.loadingImage = loadingImage;
        this.rootLayout = rootLayout;
    }
}
