// Stand-in for the OkHttp response: status code, body length and the body stream.
package okhttp3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Response {

    public int code;
    // -1 when unknown
    public long contentLength;
    // the caller closes it
    public InputStream body;

    public Response(int code, long contentLength, InputStream body) {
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
