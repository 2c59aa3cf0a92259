package api;

import app.model.Money;
import java.util.List;

/**
 * The breakdown of a finished order's fare: the total (how long the trip took, in seconds) and
 * distance (metres), and the parts of the fare; each is null when the fare has none.
 */
public final class FareDetails {
    public Long total;
    public Long distance;
    public Money bonus;
    public Money distanceFare;
    public Money finishFare;
    public Money coupon;
    public Money waitFare;
    public Money surcharge;
    /** The fare's charges (Charge), or null. */
    public List charges;
}
