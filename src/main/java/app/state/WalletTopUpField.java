package app.state;

/**
 * The state fields of the wallet top-up screen; a WalletTopUpChange carries one of them with its new value.
 */
public enum WalletTopUpField {
    /** Shows the Flocash account the top-up goes to. */
    SHOW_FLOCASH_ACCOUNT
}
