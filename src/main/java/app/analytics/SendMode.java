package app.analytics;

/** BATCHED events wait for the next upload; INSTANTLY ones (SOS, failures) go out at once. */
public enum SendMode {
    BATCHED,
    INSTANTLY
}
