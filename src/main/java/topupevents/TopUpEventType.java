package topupevents;

/**
 * What the driver did on the top-up amount page. The presenter dispatches on the ordinal, so the
 * order of the constants is part of the contract.
 */
public enum TopUpEventType {
    // What the presenter does with each is in its onEvent (app/order3/WalletTopUpPresenter.java:373-485
    // in the first commit): 0 closes it, 1 changes the card or method, 2 carries the typed amount as
    // a Long, 3 confirms, 4 carries a text it ignores. guess: the names.
    CLOSE,
    CHANGE_PAYMENT_METHOD,
    SET_AMOUNT,
    CONTINUE,
    SET_TEXT
}
