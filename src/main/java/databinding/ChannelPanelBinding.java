/*
 * Holds final references to two MListView lists, the FrameLayout around one of them and the root
 * FrameLayout. ChannelPanelBindingImpl finds these views and hands them to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.views.MListView;

public abstract class ChannelPanelBinding extends ViewDataBinding {
    public final MListView chalList;
    public final FrameLayout kindLayout;
    public final MListView kindList;
    public final FrameLayout rootLayout;

    public ChannelPanelBinding(View root, MListView chalList, FrameLayout kindLayout, MListView kindList, FrameLayout rootLayout) {
        super(root);
        this.chalList = chalList;
        this.kindLayout = kindLayout;
        this.kindList = kindList;
        this.rootLayout = rootLayout;
    }
}
