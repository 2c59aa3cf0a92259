package app.chat;

/**
 * Who the chat is with; the chat title depends on it.
 */
public enum ChatParticipant {
    CUSTOMER,
    OPERATOR,
}
