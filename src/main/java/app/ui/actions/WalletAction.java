package app.ui.actions;

/**
 * Represents driver's wallet user actions.
 *
 */

public enum WalletAction {

    /**
     * The user has pressed the "Exit" button.
     */
    EXIT,

    /**
     * The user has chosen top up balance.
     */
    TOP_UP,

    /**
     * The user has chosen to transfer funds.
     */
    TRANSFER,

    /**
     * The user has chosen to view details about the selected item.
     */
    SELECT_ITEM,

    /**
     * The user has closed the wallet payment processing dialog.
     */
    CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG
}
