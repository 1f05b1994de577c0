// Stand-in for the OkHttp real interceptor chain: the steps, the request, the stream allocation,
// the codec and the timeouts; proceed(...) hands the call on to the next step.
package okhttp3.internal.http;

import java.util.List;

import app.net.intercept.RealConnection;
import app.net.intercept.StreamAllocation;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RealInterceptorChain implements Interceptor.Chain {

    private final List<Interceptor> interceptors;
    private final int index;
    public final StreamAllocation streamAllocation;
    public final HttpCodec httpCodec;
    public final Request request;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RealInterceptorChain(List<Interceptor> interceptors, int index, Request request, StreamAllocation streamAllocation,
            HttpCodec httpCodec, int connectTimeout, int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.streamAllocation = streamAllocation;
        this.httpCodec = httpCodec;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    // The connection is carried by the codec; it is taken here as the connect step passes it.
    public Response proceed(Request request, StreamAllocation streamAllocation, HttpCodec httpCodec, RealConnection connection) {
        return interceptors.get(index).intercept(new RealInterceptorChain(interceptors, index + 1, request, streamAllocation,
                httpCodec, connectTimeout, readTimeout, writeTimeout));
    }
}
