package topupevents;

/**
 * What the driver did on the top-up amount page. The presenter dispatches on the ordinal, so the
 * order of the constants is part of the contract.
 */
public enum TopUpEventType {
    // guess: the names, from what the presenter does with each (0 closes it, 1 changes the card or
    // method, 2 carries the typed amount as a Long, 3 confirms, 4 carries a text it ignores).
    CLOSE,
    CHANGE_PAYMENT_METHOD,
    SET_AMOUNT,
    CONTINUE,
    SET_TEXT
}
