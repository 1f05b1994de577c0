package com.bumptech.glide;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import stream.PooledBufferedInputStream;

/**
 * Answers the orientation for each parser through a new buffered stream over the rewinder's file
 * descriptor. After every attempt, the stream is closed and the descriptor rewound again.
 */
public final class ParcelFileDescriptorOrientationReader implements ImageHeaderParserUtils.OrientationReader {

    public final ParcelFileDescriptorRewinder rewinder;
    public final BufferPool byteArrayPool;

    public ParcelFileDescriptorOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
               BufferPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.byteArrayPool = arrayPool;
    }

    public final int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream is = null;
        try {
            is = new PooledBufferedInputStream(
                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            return imageHeaderParser.getOrientation(is, byteArrayPool);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // We can't do anything about this.
                }
            }

            // This is inside finally, so it also runs after a failed getOrientation.
            rewinder.rewindAndGet();
        }
    }
}
