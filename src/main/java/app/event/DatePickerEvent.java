/*
 * Event enum with three values: CANCEL, DATE_CHANGED and DONE.
 */
package app.event;

public enum DatePickerEvent {
    CANCEL, DATE_CHANGED, DONE
}
