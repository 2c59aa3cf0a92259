package callbacks;

import java.util.function.Function;

/**
 * A step of changing the online status from an offer page. Kind 20 is the capability sync when
 * going offline from an offer: the offer page has no capabilities of its own to sync, so the
 * step's value passes through unchanged.
 */
public final class OfferStatusCallbacks implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public OfferStatusCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 20) {
            return value;
        }
        throw new IllegalStateException("Unknown status step kind " + kind);
    }
}
