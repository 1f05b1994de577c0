package image;

import android.content.Context;

import com.bumptech.glide.ImageHeaderParserUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager, as the factory com.bumptech.glide.ParcelFileDescriptorTypeReader
 * builds it. Loads run in the given context.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(ImageHeaderParserUtils source, Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        super(context);
    }
}
