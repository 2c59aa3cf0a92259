package decisions;

import geo.OfferPair;

/**
 * The tests and mappings the incoming-offer screen applies to its streams, chosen by kind:
 * <ul>
 * <li>26 (test): the driver's availability turned to FALSE, so the offer can no longer be taken;</li>
 * <li>27 (map): the number of offers waiting becomes whether any is waiting;</li>
 * <li>29 (test): a marker update that has a location to show.</li>
 * </ul>
 */
public final class DecisionFilters implements p60.i_2<Object>, p60.h_2<Object, Object> {
    public final int kind;

    public DecisionFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 26:
                return Boolean.FALSE.equals(value);
            case 29:
                return ((OfferPair) value).second != null;
            default:
                throw new IllegalStateException("Kind " + kind + " is no test");
        }
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 27) {
            return ((Integer) value) > 0;
        }
        throw new IllegalStateException("Kind " + kind + " is no mapping");
    }
}
