package dispatch;

import java.util.Collection;

/**
 * Mappings on the offers stream, chosen by kind; kind 12 turns the offers waiting into their
 * number.
 */
public final class OfferFilters implements p60.h_2<Object, Object> {
    public final int kind;

    public OfferFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 12) {
            return ((Collection) value).size();
        }
        throw new IllegalStateException("Unknown offer mapping " + kind);
    }
}
