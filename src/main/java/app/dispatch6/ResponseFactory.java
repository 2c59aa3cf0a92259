/*
 * Pairs a collected value with the key a of the k0_2 group it came from. Kind 0 gives
 * (PaymentMethodType, Map) and any other kind gives (PaymentCategory, List), the shapes
 * ResponseExtractor kinds 6 and 1 expect. The cast of a assumes the group was keyed by that type.
 */
package app.dispatch6;

import app.api.PaymentCategory;
import model.PaymentMethodType;
import app.money.Pair;

import java.util.List;
import java.util.Map;

import z60.k0_2;

public final class ResponseFactory implements p60.h_2 {
    private final int kind;
    private final k0_2 source;

    public ResponseFactory(k0_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply_2(final Object value) {
        switch (this.kind) {
            default: {
                final List methods = (List) value;
                final Pair methods2 = new Pair((PaymentCategory) this.source.a, methods);
                return methods2;
            }
            case 0: {
                final Map methods1 = (Map) value;
                final Pair methods = new Pair((PaymentMethodType) this.source.a, methods1);
                return methods;
            }
        }
    }
}
