/*
 * Enum of four codes with an empty private constructor, which adds nothing.
 */
package app.event;

public enum TransactionListEvent {
    EXIT,
    SET_FILTER,
    SHOW_TRANSACTION_DETAILS,
    LOAD_MORE;

    private TransactionListEvent() {
    }
}
