/*
 * Enum of two codes, EXIT and OPEN_URL, with no other members.
 */
package app.event;

public enum UrlEvent {
    EXIT,
    OPEN_URL
}
