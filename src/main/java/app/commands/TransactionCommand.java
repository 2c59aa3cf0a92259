package app.commands;

/**
 * What the transaction screen tells its view.
 */
public enum TransactionCommand {
    SHOW_TRANSACTION,
}
