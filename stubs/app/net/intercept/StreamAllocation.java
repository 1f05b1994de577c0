// Stand-in for the OkHttp stream allocation: opens the connection for one request and keeps the
// codec made on it.
package app.net.intercept;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Request;
import okhttp3.internal.http.HttpCodec;

public final class StreamAllocation {

    public final Object connectionPool = new Object();
    public HttpCodec codec;
    private final Request request;
    private RealConnection connection;

    public StreamAllocation(Request request) {
        this.request = request;
    }

    // Every call opens a fresh HttpURLConnection (the JDK pools the sockets), so there is no pooled
    // connection to health-check; HttpURLConnection has no write timeout.
    public RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout,
            boolean followRedirects, boolean doExtensiveHealthChecks) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(followRedirects);
        connection = new RealConnection(conn);
        return connection;
    }

    public RealConnection connection() {
        return connection;
    }
}
