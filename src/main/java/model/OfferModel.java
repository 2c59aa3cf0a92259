package model;

import app.model.Destination;
import java.util.ArrayList;
import m60.m;

/**
 * An offer shown to the driver; changes emits it again each time it changes.
 */
public abstract class OfferModel extends jobs.Offer {
    public final m changes;

    public OfferModel(m changes, Destination destination, boolean scheduled, Long arriveTime, Long estimatedTime) {
        super(destination, scheduled, arriveTime, estimatedTime);
        this.changes = changes;
    }

    /** The points where the customers are picked up, in order (GeoPoint). */
    public abstract ArrayList getPickupPoints();
}
