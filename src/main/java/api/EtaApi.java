package api;

import app.model.Destination;

/**
 * Tells the server when the driver will arrive.
 */
public interface EtaApi {
    /** Sends the driver's arrival time for the offer, in seconds from now. */
    m60.a_2 setEta(Destination offerId, long seconds);
}
