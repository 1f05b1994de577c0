// Stand-in for the OkHttp route exception: an unchecked wrapper of an IOException.
package app.net.intercept;

import java.io.IOException;

public final class RouteException extends RuntimeException {

    public RouteException(IOException cause) {
        super(cause);
    }
}
