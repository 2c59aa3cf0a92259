/*
 * Enum of five codes: EXIT, SELECT_REGION, NATIONAL_NUMBER_CHANGED, NATIONAL_NUMBER_FOCUSED and
 * CONTINUE.
 */
package app.event;

public enum RegionPhoneEvent {
    EXIT,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    NATIONAL_NUMBER_FOCUSED,
    CONTINUE
}
