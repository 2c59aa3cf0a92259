package app.lambdas;

import app.requests.RequestParserHolder;

/**
 * The request parser handed to the reserve-config reader; kind tells the call site.
 */
public final class SwitchFunction extends RequestParserHolder {

    public final int kind;

    public SwitchFunction(Object parser, int kind) {
        super(parser);
        this.kind = kind;
    }
}
