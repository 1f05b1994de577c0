/*
 * Holds final references to a layout's TextView, RelativeLayout, ProgressBar and LiveIjkVideoView.
 * VideoLoadingBindingImpl collects these views from the layout's root views and passes them to the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.widget.media.LiveIjkVideoView;

public abstract class VideoLoadingBinding extends ViewDataBinding {
    public final TextView loadText;
    public final RelativeLayout loadingLayout;
    public final ProgressBar progressBar;
    public final LiveIjkVideoView videoView;

    /**
     * The first View argument becomes the binding's root; the other four are stored once and never
     * reassigned.
     */
    public VideoLoadingBinding(View root, TextView loadText, RelativeLayout loadingLayout, ProgressBar progressBar, LiveIjkVideoView videoView) {
        super(root);
        this.loadText = loadText;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
