package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.FileInputStream;
import java.io.IOException;

import image.ImageRequestManager;
import pool.BufferPool;
import stream.PooledBufferedInputStream;

/**
 * Each call builds a new ImageRequestManager from its four arguments, passed through unchanged.
 * Answers the image type for each parser through a new buffered stream over the rewinder's file
 * descriptor. After every attempt, the stream is closed and the descriptor rewound again.
 */
public final class ParcelFileDescriptorTypeReader implements RequestManagerRetriever.RequestManagerFactory,
        ImageHeaderParserUtils.TypeReader {

    public final ParcelFileDescriptorRewinder rewinder;
    public final BufferPool byteArrayPool;

    // Factory use only: with no descriptor, getTypeAndRewind must not be called.
    public ParcelFileDescriptorTypeReader() {
        this(null, null);
    }

    public ParcelFileDescriptorTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
               BufferPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public final RequestManager build(ImageHeaderParserUtils source,
            Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        return new ImageRequestManager(source, lifecycle, node, context);
    }

    public final ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new PooledBufferedInputStream(
                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            return imageHeaderParser.getType(bufferedInputStream);
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    // We can't do anything about this.
                }
            }
            // This is inside finally, so it also runs when getType throws.
            rewinder.rewindAndGet();
        }
    }
}
