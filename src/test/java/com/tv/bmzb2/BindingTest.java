/*
 * Inflates each data-binding layout through DataBindingUtil and checks the generated binding's
 * class, its fields' view ids and its root. The bind helper also checks that the root view's
 * dataBinding tag holds the binding, the link DataBindingUtil uses to find it again. The my_anim
 * layout is instead inflated into a parent and bound with bindToAddedViews, so its fields are
 * checked against child positions.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.utils.AppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import databinding.BufferOverlayBinding;
import databinding.ChalBottomBinding;
import databinding.ChannelPanelBinding;
import databinding.KindNameBinding;
import databinding.LoadTextBinding;
import databinding.LoginLayoutBinding;
import databinding.VideoLoadingBinding;

/** Each binding layout binds its views to its binding class. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    static ViewDataBinding bind(int layout) {
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(AppMain.ctx()), layout);
        // The same binding object must come back from the root's tag, or later lookups from the
        // view would find a different binding.
        assertSame(b, b.getRoot().getTag(androidx.databinding.library.R.id.dataBinding));
        return b;
    }

    @Test
    public void layoutsBindTheirViews() {
        // list_layout binds to ChannelPanelBinding, whose rootLayout field is the root view
        // itself.
        ChannelPanelBinding panel = (ChannelPanelBinding) bind(R.layout.list_layout);
        assertEquals(R.id.chal_list, panel.chalList.getId());
        assertEquals(R.id.kind_list, panel.kindList.getId());
        assertEquals(R.id.kind_layout, panel.kindLayout.getId());
        assertSame(panel.getRoot(), panel.rootLayout);
        BufferOverlayBinding overlay = (BufferOverlayBinding) bind(R.layout.center_load_layout);
        assertEquals(R.id.buffer_speed, overlay.speedText.getId());
        assertEquals(R.id.loading_img, overlay.loadingImage.getId());
        ChalBottomBinding bottom = (ChalBottomBinding) bind(R.layout.bottom_layout);
        assertEquals(R.id.bottom_chal_id_v, bottom.chalIdText.getId());
        assertEquals(R.id.bottom_chal_name_v, bottom.chalNameText.getId());
        LoadTextBinding text = (LoadTextBinding) bind(R.layout.load_text_layout);
        assertSame(text.getRoot(), text.rootLayout);
        // asSubclass throws ClassCastException when the binding is of another class, so these two
        // lines check the type without reading any field.
        bind(R.layout.kind_item).getClass().asSubclass(KindNameBinding.class);
        bind(R.layout.login_layout).getClass().asSubclass(LoginLayoutBinding.class);

        FrameLayout content = new FrameLayout(AppMain.ctx());
        LayoutInflater.from(AppMain.ctx()).inflate(R.layout.my_anim, content, true);
        // With start index 0 the three children just added are bound; the asserts fix their order
        // as video view, load text, then loading layout.
        VideoLoadingBinding video = (VideoLoadingBinding) DataBindingUtil.bindToAddedViews(content, 0, R.layout.my_anim);
        assertSame(content.getChildAt(0), video.videoView);
        assertSame(content.getChildAt(1), video.loadText);
        assertSame(content.getChildAt(2), video.loadingLayout);
        assertEquals(R.id.start_progress_bar, video.progressBar.getId());
    }
}
