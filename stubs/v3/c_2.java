// Stand-in for the obfuscated OkHttp HTTP/1 codec: writes the request and reads the response
// through a java.net.HttpURLConnection.
package v3;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import r3.b0_2;
import r3.y_2;

public final class c_2 {

    private final HttpURLConnection conn;

    public c_2(HttpURLConnection conn) {
        this.conn = conn;
    }

    // Writes the request line and headers.
    public void a(y_2 request) throws IOException {
        conn.setRequestMethod(request.b);
        for (Map.Entry<String, String> h : request.c.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
    }

    // Reads the status, the headers and hands out the body stream (the error body for a failed status).
    public b0_2 b() throws IOException {
        int code = conn.getResponseCode();
        InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        return new b0_2(code, conn.getContentLengthLong(), body == null ? new ByteArrayInputStream(new byte[0]) : body);
    }
}
