package app.mapping;

import app.rx.SharedInstance;

/**
 * A stream mapping chosen by kind. Kind 5 drops the value and gives the shared no-value instance,
 * for streams whose items only signal that something happened (the chat's validation error).
 */
public final class SwitchFunction implements p60.h_2 {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                return SharedInstance.INSTANCE;
            default:
                throw new IllegalArgumentException("No mapping of kind " + kind);
        }
    }
}
