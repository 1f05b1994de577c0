// Stand-in for the obfuscated OkHttp response: status code, body length and the body stream.
package r3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class b0_2 {

    public int code;
    // -1 when unknown
    public long contentLength;
    // the caller closes it
    public InputStream body;

    public b0_2(int code, long contentLength, InputStream body) {
        this.code = code;
        this.contentLength = contentLength;
        this.body = body;
    }

    // Reads the whole body as UTF-8 and closes it.
    public String string() throws IOException {
        try (InputStream in = body) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
