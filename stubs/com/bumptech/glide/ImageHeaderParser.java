// Stand-in for the Glide image loader's image header parser: reads an image's type and orientation.
// Callers hand the parsers in.
package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

public interface ImageHeaderParser {

    enum ImageType {
        GIF,
        JPEG,
        PNG,
        WEBP,
        UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer buffer) throws IOException;

    // -1 when the orientation is unknown.
    int getOrientation(InputStream is, BufferPool pool) throws IOException;
}
