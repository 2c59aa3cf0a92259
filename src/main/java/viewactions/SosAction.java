package viewactions;

/** What the SOS screen's presenter tells its view. */
public enum SosAction {
    /** Show the main emergency number; the payload is the number. */
    SET_MAIN_NUMBER,
    /** Show the second emergency number; the payload is the number. */
    SET_SECONDARY_NUMBER,
    /** Start the countdown; the payload is its length in milliseconds. */
    START_TIMER,
}
