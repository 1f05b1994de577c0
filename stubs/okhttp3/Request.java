// Stand-in for the OkHttp request: the URL, the method and the request headers.
package okhttp3;

import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class Request {

    public final URL url;
    public final String method;
    public final Map<String, String> headers;

    public Request(URL url, String method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = headers == null ? Collections.emptyMap() : headers;
    }
}
