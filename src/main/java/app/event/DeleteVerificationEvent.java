/*
 * Enum of three codes: EXIT, CONFIRM_DELETE and CHECK_VERIFICATION_CODE.
 */
package app.event;

public enum DeleteVerificationEvent {
    EXIT,
    CONFIRM_DELETE,
    CHECK_VERIFICATION_CODE
}
