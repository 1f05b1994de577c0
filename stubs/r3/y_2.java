// Stand-in for the obfuscated OkHttp request: the URL, the method and the request headers.
package r3;

import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class y_2 {

    public final URL a;
    public final String b;
    public final Map<String, String> c;

    public y_2(URL url, String method, Map<String, String> headers) {
        a = url;
        b = method;
        c = headers == null ? Collections.emptyMap() : headers;
    }
}
