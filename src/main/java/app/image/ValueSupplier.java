package app.image;

import java.util.function.Supplier;

/**
 * The action of a photo dialog: it gives back the event that opened the dialog (kind 6), so the
 * screen goes on with the photo request.
 */
public final class ValueSupplier implements Supplier<Object> {

    public final Object event;
    public final int kind;

    public ValueSupplier(Object event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return event;
    }
}
