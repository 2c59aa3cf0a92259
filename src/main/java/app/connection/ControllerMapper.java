package app.connection;

import java.util.function.Function;

/**
 * Maps the items a controller receives into the items its view shows. Kind 16 (the history
 * hints) shows each hint as it came from the server.
 */
public final class ControllerMapper implements Function {
    public final Object controller;
    public final int kind;

    public ControllerMapper(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object hint) {
        return hint;
    }
}
