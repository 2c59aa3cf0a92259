package offers;

import java.util.function.Consumer;
import notifications.OfferNotificationResult;

/**
 * Takes the driver's answers to offer notifications. handleOfferNotificationResult gets each
 * result; while it is null, results are dropped.
 */
public class OfferNotificationHandler {
    public Consumer<OfferNotificationResult> handleOfferNotificationResult;
}
