package app.event;

/**
 * Profile update screen events: leave the screen or save the changes.
 */
public enum ProfileUpdateEvent {
    EXIT, SAVE
}
