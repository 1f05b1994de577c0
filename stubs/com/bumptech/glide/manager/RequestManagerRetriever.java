// Stand-in for the Glide request-manager retriever: holds the factory interface RequestManagerFactory.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.ImageHeaderParserUtils;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {

    public interface RequestManagerFactory {
        RequestManager build(ImageHeaderParserUtils source, Lifecycle lifecycle, RequestManagerTreeNode node, Context context);
    }
}
