/*
 * Event enum with seven values covering region, number, email and continue.
 */
package app.event;

public enum PhoneEntryEvent {
    EXIT, SELECT_REGION, NATIONAL_NUMBER_CHANGED, NATIONAL_NUMBER_FOCUSED, EMAIL_CHANGED, EMAIL_FOCUSED, CONTINUE
}
