package notifications;

/** The outcome of an offer notification, handed to the offer notification handler. */
public final class OfferNotificationResult {
}
