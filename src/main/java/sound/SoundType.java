package sound;

/**
 * The order sounds the driver hears: one for an order to take now, one for a booking ahead.
 */
public enum SoundType {
    INSTANT_BOOKING,
    PRE_BOOKING
}
