// Stand-in for the rxhttp library (not the library's code): the reply's HTTP status was not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(okhttp3.Response response) {
        super("HTTP " + response.code() + (response.message().isEmpty() ? "" : " " + response.message()));
        this.statusCode = response.code();
    }

    public int getStatusCode() { return statusCode; }
}
