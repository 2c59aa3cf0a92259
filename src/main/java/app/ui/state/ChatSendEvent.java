package app.ui.state;

/**
 * What the send-message screen is told to show.
 */
public enum ChatSendEvent {
    SHOW_PROGRESS
}
