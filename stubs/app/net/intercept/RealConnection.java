// Stand-in for the OkHttp connection: one java.net.HttpURLConnection; newCodec(...) makes its codec.
package app.net.intercept;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.http.HttpCodec;

public final class RealConnection {

    private final HttpURLConnection conn;

    RealConnection(HttpURLConnection conn) {
        this.conn = conn;
    }

    /**
     * Ignores its arguments, which OkHttp uses to pick and set up the codec.
     */
    public HttpCodec newCodec(OkHttpClient client, Interceptor.Chain chain, StreamAllocation allocation) throws IOException {
        return new HttpCodec(conn);
    }
}
