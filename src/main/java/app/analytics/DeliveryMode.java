package app.analytics;

/** When an event is delivered: with the next batch, or at once. */
public enum DeliveryMode {
    BATCHED,
    INSTANTLY
}
