package events;

/**
 * What an offer presenter tells its screen. CUSTOM carries a screen-specific event as payload.
 */
public enum EventType {
    SET_MEASUREMENT,
    SET_OFFER_INFO,
    PLAY_SOUND,
    STOP_SOUND,
    CUSTOM
}
