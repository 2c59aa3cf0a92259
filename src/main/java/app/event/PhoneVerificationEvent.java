/*
 * Enum of nine codes, from EXIT and REQUEST_CODE through SHOW_COMPANY_INFO, with no other members.
 */
package app.event;

public enum PhoneVerificationEvent {
    EXIT,
    REQUEST_CODE,
    CALL_WARNING_ACCEPTED,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    INTERNATIONAL_NUMBER_CHANGED,
    AGREE_WITH_TERMS,
    SHOW_TERMS,
    SHOW_COMPANY_INFO
}
