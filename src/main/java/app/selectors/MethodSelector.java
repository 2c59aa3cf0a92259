package app.selectors;

import app.dispatch6.MethodStore;
import app.payment.MethodInfo;

import java.util.Optional;

/**
 * Chooses a saved payment method; kind 1: the method saved for the item is chosen only when it is
 * the one the reference names, else none (an empty Optional).
 */
public final class MethodSelector implements p60.h_2<Object, Object> {
    public final int kind;
    public final MethodStore store;
    public final String reference;

    public MethodSelector(int kind, MethodStore store, String reference) {
        this.kind = kind;
        this.store = store;
        this.reference = reference;
    }

    @Override
    public Object apply(Object saved) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown selector kind " + kind);
        }
        MethodInfo method = (MethodInfo) saved;
        if (method != null && reference.equals(String.valueOf(method.destination))) {
            return Optional.of(method);
        }
        return Optional.empty();
    }
}
