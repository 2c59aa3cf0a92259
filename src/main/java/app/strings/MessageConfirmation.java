package app.strings;

/**
 * The texts of the screen that writes a chat message.
 */
public interface MessageConfirmation {

    String chatTitle();

    String messageHint();

    String sendLabel();

    String backLabel();
}
