package app.ui.actions;

/**
 * What the comment screen asks for.
 */
public enum CommentAction {
    EXIT,
    SEND,
    COMMENT_CHANGED
}
