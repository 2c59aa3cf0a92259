package app.state;

/**
 * The state fields of the chat send screen; a ChatSendChange carries one of them with its new value.
 */
public enum ChatSendField {
    /** Whether the send button is enabled; the value is a Boolean. */
    ALLOW_SEND,
    /** Whether the progress is shown while a message is sent; the value is a Boolean. */
    SHOW_PROGRESS
}
