/*
 * Enum of three codes: EXIT, LOAD_PAGE_BODY and CANCEL_3DS.
 */
package app.event;

public enum ThreeDsEvent {
    EXIT,
    LOAD_PAGE_BODY,
    CANCEL_3DS
}
