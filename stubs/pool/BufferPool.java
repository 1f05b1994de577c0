// Stand-in for the Glide image loader's byte-array pool: hands out byte arrays and takes them back for reuse.
package pool;

import java.util.ArrayList;
import java.util.List;

public class BufferPool {
    private final List<byte[]> free = new ArrayList<>();

    // An array of at least size bytes: a returned one when it fits, else a new one.
    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.add(array);
    }
}
