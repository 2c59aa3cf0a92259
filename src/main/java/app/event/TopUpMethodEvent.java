/*
 * Event enum with two values: EXIT and SELECT_TOP_UP_METHOD.
 */
package app.event;

public enum TopUpMethodEvent {
    EXIT, SELECT_TOP_UP_METHOD
}
