/*
 * Single-constant event enum whose only value is EXIT.
 */
package app.event;

public enum BackOnlyEvent {
    EXIT
}
