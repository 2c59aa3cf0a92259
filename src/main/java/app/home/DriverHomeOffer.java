package app.home;

import app.events.DrivingHomeEvent;
import app.offers.VelroNia;

/**
 * An offer seen while the driver is heading home, with the drive-home state it came with.
 */
public final class DriverHomeOffer {

    public final VelroNia offer;
    public final DrivingHomeEvent event;

    public DriverHomeOffer(VelroNia offer, DrivingHomeEvent event) {
        this.offer = offer;
        this.event = event;
    }
}
