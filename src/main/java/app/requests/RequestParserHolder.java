package app.requests;

/**
 * Holds the parser that turns a stored "network_request" object into a request.
 */
public class RequestParserHolder {

    public final Object parser;

    public RequestParserHolder(Object parser) {
        this.parser = parser;
    }
}
