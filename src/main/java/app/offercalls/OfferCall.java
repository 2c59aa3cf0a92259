package app.offercalls;

import app.offers.OffersModule;
import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Asks the offer API for the driver's offers, as a Single made anew on each subscription; kind
 * picks the call. 8: the main page's first load, the offers the driver holds as one list.
 */
public final class OfferCall implements Supplier<Object> {
    /** The offer API: the offers the driver holds (an app.offers.OffersModule). */
    public final Object api;
    public final int kind;

    public OfferCall(Object api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 8) {
            // guess: the API's answer is the offers it holds now, in the order they came
            OffersModule.State state = ((OffersModule) api).repository.state;
            return m60.t_2.f(new ArrayList<>(state.offers.values()));
        }
        throw new IllegalStateException("Offer call kind " + kind + " is not known");
    }
}
