package app.strings;

/**
 * The texts of the screen that writes a chat message.
 */
public interface MessageConfirmation {

    String chatTitle();

    String messageHint();

    String sendLabel();

    String backLabel();

    // guess: the confirmation shown once a message has been sent, and its button.
    String messageSent();

    String ok();
}
