package app.strings;

/**
 * The texts of the screen that sends a money transfer.
 */
public interface TransferStrings {

    String transferTitle();

    String transferHint();

    String transferConfirm();
}
