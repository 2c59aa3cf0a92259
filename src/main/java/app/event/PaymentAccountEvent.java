/*
 * Enum of five codes: EXIT, CHANGE_PAYMENT_ACCOUNT, CHANGE_VALUE, CONTINUE and SET_CVV.
 */
package app.event;

public enum PaymentAccountEvent {
    EXIT,
    CHANGE_PAYMENT_ACCOUNT,
    CHANGE_VALUE,
    CONTINUE,
    SET_CVV
}
