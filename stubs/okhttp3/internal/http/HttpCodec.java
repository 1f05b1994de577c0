// Stand-in for the OkHttp HTTP/1 codec: writes the request and reads the response
// through a java.net.HttpURLConnection.
package okhttp3.internal.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public final class HttpCodec {

    private final HttpURLConnection conn;

    public HttpCodec(HttpURLConnection conn) {
        this.conn = conn;
    }

    // Writes the request line and headers.
    public void writeRequestHeaders(Request request) throws IOException {
        conn.setRequestMethod(request.method);
        for (Map.Entry<String, String> h : request.headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
    }

    // Reads the status, the headers and hands out the body stream (the error body for a failed status).
    public Response readResponse() throws IOException {
        int code = conn.getResponseCode();
        InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        return new Response(code, conn.getContentLengthLong(), body == null ? new ByteArrayInputStream(new byte[0]) : body);
    }
}
