package com.bumptech.glide;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import stream.PooledBufferedInputStream;

/**
 * Answers the image type for each parser through a new buffered stream over a's file descriptor.
 * After every attempt, the stream is closed and a.a() is called again.
 */
public final class a_2 implements c_2.b_2 {

    public final ParcelFileDescriptorRewinder a;
    public final BufferPool b;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
               BufferPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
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
