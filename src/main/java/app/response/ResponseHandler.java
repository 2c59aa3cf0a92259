package app.response;

import java.util.function.Function;

import app.holder.MultiHolder;

/**
 * Handles the result of a request a screen launcher carried out (a payment, a top-up); kind tells
 * which call site made it. The result goes on as it is, so the caller's own steps read it.
 */
public final class ResponseHandler implements Function {

    public final MultiHolder processor;
    public final int kind;

    public ResponseHandler(MultiHolder processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
