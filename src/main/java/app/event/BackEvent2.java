/*
 * Enum with the single code EXIT; the trailing comma is legal Java.
 */
package app.event;

public enum BackEvent2 {
    EXIT,
}
