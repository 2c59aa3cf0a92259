package app.chat;

/**
 * What the chat view does: 0 sets the title for a ChatParticipant, 1 shows the messages, 3 shows
 * the message limit error for a while and 4 clears the input. Same order as ChatEvent.
 */
public enum ChatActionType {
    SET_RECIPIENT_TYPE,
    SHOW_MESSAGES,
    SHOW_PROGRESS,
    SHOW_MAX_MESSAGES_LIMIT_ERROR,
    CLEAR_INPUT,
}
