package dispatch;

import java.util.Collection;

/**
 * Mappings on the offers stream, chosen by kind; kind 7 turns a pending answer (an Optional of
 * its Single) into a Maybe, kind 12 turns the offers waiting into their number.
 */
public final class OfferFilters implements p60.h_2<Object, Object> {
    public final int kind;

    public OfferFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 7) {
            // The driver's answer still on its way (OfferStoreQuery), as a Maybe: empty when none.
            java.util.Optional pending = (java.util.Optional) value;
            return pending.isPresent() ? ((m60.t_2) pending.get()).o() : m60.h_2.m(null);
        }
        if (kind == 12) {
            return ((Collection) value).size();
        }
        throw new IllegalStateException("Unknown offer mapping " + kind);
    }
}
