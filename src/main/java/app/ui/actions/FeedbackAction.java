package app.ui.actions;

/**
 * Represents driver's feedback submission actions.
 *
 */

public enum FeedbackAction implements events.TitleAction {

    /**
     * The user has decided to go back to the previous screen.
     */
    EXIT,

    /**
     * The user has confirmed the send action.
     */
    SEND,

    /**
     * The user has filled out the message body.
     */
    COMMENT_CHANGED
}
