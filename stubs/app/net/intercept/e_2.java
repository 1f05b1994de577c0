// Stand-in for the obfuscated OkHttp stream allocation: opens the connection for one request and
// keeps the codec made on it.
package app.net.intercept;

import java.io.IOException;
import java.net.HttpURLConnection;

import r3.y_2;

public final class e_2 {

    public final Object d = new Object();
    public v3.c_2 n;
    private final y_2 request;
    private d_2 connection;

    public e_2(y_2 request) {
        this.request = request;
    }

    // Every call opens a fresh HttpURLConnection (the JDK pools the sockets), so there is no pooled
    // connection to health-check; HttpURLConnection has no write timeout.
    public d_2 e(int connectTimeout, int readTimeout, int writeTimeout, boolean followRedirects,
            boolean doExtensiveHealthChecks) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) request.a.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(followRedirects);
        connection = new d_2(conn);
        return connection;
    }

    public d_2 b() {
        return connection;
    }
}
