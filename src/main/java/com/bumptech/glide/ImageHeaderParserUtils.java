/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation, and
 * stops at the first parser that gives a definite answer (a type other than UNKNOWN, or an
 * orientation other than -1). The stream versions wrap a stream that cannot mark in a
 * PooledBufferedInputStream, mark it once, and reset it after each parser, so every parser starts
 * reading at the same byte. The ByteBuffer version rewinds the buffer instead. The Internal
 * variants leave both the read and the rewind to a TypeReader or OrientationReader callback.
 */
package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;
import stream.PooledBufferedInputStream;

/**
 * Internal utility class to handle parsing and re-using image header parsers.
 */
public final class ImageHeaderParserUtils {

    /**
     * Interface for obtaining the type of a particular image header.
     */
    public interface TypeReader {
        /**
         * getTypeInternal passes the same reader to each parser in turn and never rewinds anything
         * itself, so the implementation must leave its source back at the start before returning.
         */
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Counterpart of TypeReader for orientation; ParcelFileDescriptorOrientationReader implements it.
     */
    public interface OrientationReader {
        /**
         * As with TypeReader, the source must be left rewound, because getOrientationInternal
         * hands the same reader to the next parser.
         */
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Returns -1 when the stream is null, when the list is empty, or when no parser finds an
     * orientation.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                        BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Wrapping makes the mark and reset below work on any stream; the wrapper is given
        // byteArrayPool.
        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }

        // The mark lets every parser start at the same byte. Per the InputStream contract, reset
        // may throw IOException once a parser has read more than MARK_LIMIT_BYTES past the mark.
        is.mark(MARK_LIMIT_BYTES);
        int orientation = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Resetting in finally puts the stream back at the mark even when a parser throws,
                // before the exception propagates to the caller.
                is.reset();
            }
            // -1 means this parser found nothing, so the loop tries the next parser from the same
            // mark.
            if (orientation != -1) {
                break;
            }
        }

        return orientation;
    }

    /**
     * An empty list gives -1.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader reader)
            throws IOException {
        // Follows the same first-match rule as getOrientation, but there is no mark or reset here:
        // the reader alone must rewind after each parser.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            int orientation = reader.getOrientationAndRewind(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes is how far a parser may read past the mark before reset is
     * no longer assured.
     */
    private static final int MARK_LIMIT_BYTES = 5 * 1024 * 1024;

    /**
     * Uses the same mark-and-reset scheme as getOrientation. It returns UNKNOWN for a null stream,
     * for an empty list, or when every parser answers UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }

        is.mark(MARK_LIMIT_BYTES);

        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    result = type;
                    break;
                }
            } finally {
                // Reset also runs for the matching parser before the break, so a markable caller
                // stream is left at its mark.
                is.reset();
            }
        }

        return result;
    }

    /**
     * A ByteBuffer read moves its position, so rewind takes the place of mark and reset here.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(buffer);
            } finally {
                // Every parser reads the buffer from its start.
                buffer.rewind();
            }
            // The type is checked only after the finally block, so the buffer is already rewound
            // when a match is returned.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Delegates each read, and its rewind, to reader and returns the first type other than
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers,
                                                              TypeReader reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = reader.getTypeAndRewind(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
