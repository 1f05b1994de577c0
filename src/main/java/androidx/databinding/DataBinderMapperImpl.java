/*
 * Builds a new binding object for an inflated view from its layout resource ID. The single-view
 * overload knows six layouts, the view-array overload only my_anim, and either returns null for
 * any other ID.
 */
package androidx.databinding;

import android.view.View;

import com.tv.bmzb2.R;

import databinding.BufferOverlayBindingImpl;
import databinding.ChalBottomBindingImpl;
import databinding.ChannelPanelBindingImpl;
import databinding.KindNameBindingImpl;
import databinding.LoadTextBindingImpl;
import databinding.LoginLayoutBindingImpl;
import databinding.VideoLoadingBindingImpl;

/**
 * The app's binding mapper: one binding class for each binding layout.
 */
public class DataBinderMapperImpl {

    /**
     * Compares layoutId with each layout ID in turn and wraps the view in the first matching
     * binding.
     */
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.list_layout) {
            return new ChannelPanelBindingImpl(view);
        } else if (layoutId == R.layout.center_load_layout) {
            return new BufferOverlayBindingImpl(view);
        } else if (layoutId == R.layout.bottom_layout) {
            return new ChalBottomBindingImpl(view);
        } else if (layoutId == R.layout.login_layout) {
            return new LoginLayoutBindingImpl(view);
        } else if (layoutId == R.layout.kind_item) {
            return new KindNameBindingImpl(view);
        } else if (layoutId == R.layout.load_text_layout) {
            return new LoadTextBindingImpl(view);
        }
        // Null here also covers my_anim, which only the array overload binds.
        return null;
    }

    /**
     * Used when a layout's binding spans several root views.
     */
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if (layoutId == R.layout.my_anim) {
            return new VideoLoadingBindingImpl(views);
        }
        return null;
    }
}
