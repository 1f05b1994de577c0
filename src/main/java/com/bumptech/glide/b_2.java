package com.bumptech.glide;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import stream.PooledBufferedInputStream;

/**
 * Answers the orientation for each parser through a new buffered stream over a's file descriptor.
 * After every attempt, the stream is closed and a.a() is called again.
 */
public final class b_2 implements c_2.a_2 {

    public final ParcelFileDescriptorRewinder a;
    public final BufferPool b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
               BufferPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream is = null;
        try {
            is = new PooledBufferedInputStream(
                    new FileInputStream(a.a().getFileDescriptor()), b);
            return imageHeaderParser.getOrientation(is, b);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // We can't do anything about this.
                }
            }

            // This is inside finally, so it also runs after a failed getOrientation.
            a.a();
        }
    }
}
