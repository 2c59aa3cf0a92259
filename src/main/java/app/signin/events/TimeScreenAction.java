package app.signin.events;

/**
 * What the sign-in status presenter tells its view about time: UPDATE_TIME carries the text of
 * the time left (null clears it).
 */
public enum TimeScreenAction {
    UPDATE_TIME
}
