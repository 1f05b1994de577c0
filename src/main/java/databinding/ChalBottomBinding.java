/*
 * Holds final references to a layout's id TextView, name MarqueeText and root LinearLayout.
 * ChalBottomBindingImpl looks these views up and passes them to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.views.MarqueeText;

public abstract class ChalBottomBinding extends ViewDataBinding {
    public final TextView chalIdText;
    public final MarqueeText chalNameText;
    public final LinearLayout rootLayout;

    /**
     * The fields are final, so each view reference stays fixed for the life of the binding.
     */
    public ChalBottomBinding(View root, TextView chalIdText, MarqueeText chalNameText, LinearLayout rootLayout) {
        super(root);
        this.chalIdText = chalIdText;
        this.chalNameText = chalNameText;
        this.rootLayout = rootLayout;
    }
}
