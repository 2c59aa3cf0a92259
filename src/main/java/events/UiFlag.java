package events;

/**
 * Flags the cards screen turns on and off.
 */
public enum UiFlag {
    SHOW_CARD_PROCESSING_PROGRESS
}
