// Stand-in for the obfuscated OkHttp real interceptor chain: the steps, the request, the stream
// allocation, the codec and the timeouts; b(...) hands the call on to the next step.
package v3;

import java.util.List;

import app.net.intercept.d_2;
import app.net.intercept.e_2;

import r3.b0_2;
import r3.t_2;
import r3.y_2;

public final class f_2 implements t_2.a_2 {

    private final List<t_2> a;
    private final int index;
    public final e_2 b;
    public final c_2 c;
    public final y_2 f;
    public final int i;
    public final int j;
    public final int k;

    public f_2(List<t_2> steps, int index, y_2 request, e_2 allocation, c_2 codec,
            int connectTimeout, int readTimeout, int writeTimeout) {
        a = steps;
        this.index = index;
        f = request;
        b = allocation;
        c = codec;
        i = connectTimeout;
        j = readTimeout;
        k = writeTimeout;
    }

    // The connection is carried by the codec; it is taken here as the connect step passes it.
    public b0_2 b(y_2 request, e_2 allocation, c_2 codec, d_2 connection) {
        return a.get(index).a(new f_2(a, index + 1, request, allocation, codec, i, j, k));
    }
}
