// Stand-in for the obfuscated OkHttp connection: one java.net.HttpURLConnection; i(...) makes its codec.
package app.net.intercept;

import java.io.IOException;
import java.net.HttpURLConnection;

import r3.t_2;
import r3.v_2;

import v3.c_2;

public final class d_2 {

    private final HttpURLConnection conn;

    d_2(HttpURLConnection conn) {
        this.conn = conn;
    }

    public c_2 i(v_2 client, t_2.a_2 chain, e_2 allocation) throws IOException {
        return new c_2(conn);
    }
}
