package events;

/**
 * What the title input screen's view tells its presenter: cancel, confirm, or the edited text (the
 * comment page's FeedbackAction EXIT, SEND, COMMENT_CHANGED), and what the presenter tells the
 * view (CommentEventType). The presenter dispatches on the ordinal.
 */
public interface TitleAction {
    int ordinal();
}
