package model;

import java.util.ArrayList;
import m60.m;

/**
 * An offer shown to the driver; changes emits it again each time it changes.
 */
public abstract class OfferModel {
    public final m changes;

    public OfferModel(m changes) {
        this.changes = changes;
    }

    /** The points where the customers are picked up, in order (GeoPoint). */
    public abstract ArrayList getPickupPoints();
}
