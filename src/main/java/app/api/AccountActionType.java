package app.api;

/** What an action offered on the driver's account does. */
public enum AccountActionType {
    /** Pay the wallet's money out to the driver. */
    PAYOUT
}
