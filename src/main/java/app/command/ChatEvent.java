package app.command;

/**
 * What the chat presenter tells its screen. The chat view switches on the ordinals, in the order
 * of ChatActionType.
 */
public enum ChatEvent {
    SET_RECIPIENT_TYPE,
    SHOW_MESSAGES,
    SHOW_PROGRESS,
    SHOW_MAX_MESSAGES_LIMIT_ERROR,
    CLEAR_INPUT,
}
