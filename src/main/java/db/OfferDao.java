package db;

import app.model.Destination;
import app.orders.Offer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The offers the driver keeps for later ("see later" on the offer screen), by offer id, in the
 * order they were kept.
 */
public final class OfferDao {
    private final Map<Destination, Offer> offers = new LinkedHashMap<>();

    /** Keeps the offer; a later save of the same offer id takes its place. */
    public synchronized void save(Offer offer) {
        offers.put(offer.getOfferId(), offer);
    }

    /** Every offer kept, oldest first. */
    public synchronized List<Offer> loadAll() {
        return new ArrayList<>(offers.values());
    }
}
