// Stand-in for the OkHttp client: runs a request through the connect step
// (app.net.intercept.ConnectInterceptor) and a last step that exchanges it through the codec.
package okhttp3;

import java.io.IOException;
import java.util.List;

import app.net.intercept.ConnectInterceptor;
import app.net.intercept.RouteException;
import app.net.intercept.StreamAllocation;

import okhttp3.internal.http.RealInterceptorChain;

public final class OkHttpClient {

    public final boolean followRedirects;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    public OkHttpClient(int connectTimeout, int readTimeout, int writeTimeout, boolean followRedirects) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.followRedirects = followRedirects;
    }

    /**
     * OkHttp adds retry, redirect, bridge and cache steps before connecting; here only the connect
     * and exchange steps run.
     */
    public Response execute(Request request) throws IOException {
        List<Interceptor> interceptors = List.of(new ConnectInterceptor(this), OkHttpClient::exchange);
        RealInterceptorChain chain = new RealInterceptorChain(interceptors, 0, request, new StreamAllocation(request), null,
                connectTimeout, readTimeout, writeTimeout);
        try {
            return chain.proceed(request, chain.streamAllocation, null, null);
        } catch (RouteException e) {
            throw (IOException) e.getCause();
        }
    }

    private static Response exchange(Interceptor.Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        try {
            // Writes no request body, unlike OkHttp's call-server step.
            realChain.httpCodec.writeRequestHeaders(realChain.request);
            return realChain.httpCodec.readResponse();
        } catch (IOException e) {
            throw new RouteException(e);
        }
    }
}
