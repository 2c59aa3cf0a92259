/*
 * Event enum with three values, starting with EXIT.
 */
package app.event;

public enum StartupEvent {
    EXIT, PROCESS_CHOSEN_OPERATION, AVAILABLE_SHOW_APP_UPDATE
}
