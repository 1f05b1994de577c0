// Stand-in for the Glide image loader's recyclable buffered stream: a buffered stream with mark/reset
// whose buffer comes from a BufferPool and goes back to it on close.
package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

public class PooledBufferedInputStream extends BufferedInputStream {
    private final BufferPool pool;

    public PooledBufferedInputStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024);
    }

    @Override
    public void close() throws IOException {
        // buf may have grown for a mark; whichever array it is now goes back.
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
