/*
 * Two constants with no fields or behaviour beyond their names and order.
 */
package app.payment2;

public enum FeeStatus {
    CONFIRM_FEE_REQUIRED,
    FAILED;

    FeeStatus() {
    }
}
