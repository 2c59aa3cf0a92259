/*
 * Enum with the single code EXIT and no other members.
 */
package app.event;

public enum ExitEvent {
    EXIT
}
