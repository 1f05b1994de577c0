package app.net.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpCodec;
import okhttp3.internal.http.RealInterceptorChain;

public final class ConnectInterceptor implements Interceptor {

    public final OkHttpClient client;

    public ConnectInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        StreamAllocation streamAllocation = realChain.streamAllocation;
        // every method but GET gets the extensive checks
        boolean doExtensiveHealthChecks = !request.method.equals("GET");
        HttpCodec httpCodec;
        try {
            httpCodec = streamAllocation.findHealthyConnection(realChain.connectTimeout, realChain.readTimeout,
                    realChain.writeTimeout, client.followRedirects, doExtensiveHealthChecks)
                    .newCodec(client, chain, streamAllocation);
            // The codec is stored while holding the monitor of streamAllocation.connectionPool.
            synchronized (streamAllocation.connectionPool) {
                streamAllocation.codec = httpCodec;
            }
        } catch (IOException e) {
            // This method declares no checked exceptions, so the IOException is rethrown wrapped
            // in RouteException.
            throw new RouteException(e);
        }

        return realChain.proceed(request, streamAllocation, httpCodec, streamAllocation.connection());
    }
}
