// Stand-in for the obfuscated OkHttp client: runs a request through the connect step
// (app.net.intercept.a_2) and a last step that exchanges it through the codec.
package r3;

import java.io.IOException;
import java.util.List;

import app.net.intercept.c_2;
import app.net.intercept.e_2;

import v3.f_2;

public final class v_2 {

    // follow redirects
    public final boolean u;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    public v_2(int connectTimeout, int readTimeout, int writeTimeout, boolean followRedirects) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        u = followRedirects;
    }

    public b0_2 a(y_2 request) throws IOException {
        List<t_2> steps = List.of(new app.net.intercept.a_2(this), v_2::exchange);
        f_2 chain = new f_2(steps, 0, request, new e_2(request), null, connectTimeout, readTimeout, writeTimeout);
        try {
            return chain.b(request, chain.b, null, null);
        } catch (c_2 e) {
            throw (IOException) e.getCause();
        }
    }

    private static b0_2 exchange(t_2.a_2 chain) {
        f_2 realChain = (f_2) chain;
        try {
            realChain.c.a(realChain.f);
            return realChain.c.b();
        } catch (IOException e) {
            throw new c_2(e);
        }
    }
}
