package app.ui.state;

/**
 * What the chat list is told to show.
 */
public enum ChatListEvent {
    HIDE_PROGRESS
}
