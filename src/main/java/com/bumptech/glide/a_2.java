package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import image.ImageRequestManager;
import pool.BufferPool;
import stream.PooledBufferedInputStream;

/**
 * Each call builds a new ImageRequestManager from its four arguments, passed through unchanged.
 * Answers the image type for each parser through a new buffered stream over a's file descriptor.
 * After every attempt, the stream is closed and a.a() is called again.
 */
public final class a_2 implements j1.l_2.b_2, c_2.b_2 {

    public final ParcelFileDescriptorRewinder a;
    public final BufferPool b;

    // Factory use only: with no descriptor, a(ImageHeaderParser) must not be called.
    public a_2() {
        this(null, null);
    }

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
               BufferPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    @Override
    public final n_2 a(c_2 source,
            j1.h_2 host, j1.m_2 node, Context context) {
        return new ImageRequestManager(source, host, node, context);
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new PooledBufferedInputStream(
                    new FileInputStream(a.a().getFileDescriptor()), b);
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
            a.a();
        }
    }
}
