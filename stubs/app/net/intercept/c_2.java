// Stand-in for the obfuscated OkHttp route exception: an unchecked wrapper of an IOException.
package app.net.intercept;

import java.io.IOException;

public final class c_2 extends RuntimeException {

    public c_2(IOException cause) {
        super(cause);
    }
}
