// Stand-in for the OkHttp interceptor: one step of a call; Chain is the chain it is handed.
package okhttp3;

public interface Interceptor {

    Response intercept(Chain chain);

    // The chain; the steps cast it to RealInterceptorChain to read the call's state.
    interface Chain {
    }
}
