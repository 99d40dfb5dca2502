// Stand-in for the rxhttp library (not the library's code): the server answered, but with an error code in its reply.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    private final String errorCode;

    /**
     * The response is unused here, whereas rxhttp's ParseException keeps the request method, URL
     * and reply headers from it.
     */
    public ParseException(String code, String message, okhttp3.Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() { return errorCode; }
}
