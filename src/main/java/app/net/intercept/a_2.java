package app.net.intercept;

import java.io.IOException;

import r3.b0_2;
import r3.t_2;
import r3.v_2;
import r3.y_2;

import v3.f_2;

public final class a_2 implements t_2 {

    public final v_2 a;

    public a_2(v_2 client) {
        a = client;
    }

    @Override
    public final b0_2 a(t_2.a_2 chain) {
        f_2 realChain = (f_2) chain;
        y_2 request = realChain.f;
        e_2 streamAllocation = realChain.b;
        // every method but GET gets the extensive checks
        boolean doExtensiveHealthChecks = !request.b.equals("GET");
        v3.c_2 httpCodec;
        try {
            httpCodec = streamAllocation.e(realChain.i, realChain.j, realChain.k, a.u, doExtensiveHealthChecks)
                    .i(a, chain, streamAllocation);
            // The codec is stored while holding the monitor of streamAllocation.d.
            synchronized (streamAllocation.d) {
                streamAllocation.n = httpCodec;
            }
        } catch (IOException e) {
            // This method declares no checked exceptions, so the IOException is rethrown wrapped
            // in c_2.
            throw new c_2(e);
        }

        return realChain.b(request, streamAllocation, httpCodec, streamAllocation.b());
    }
}
