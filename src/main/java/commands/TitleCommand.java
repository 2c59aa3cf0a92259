package commands;

import app.ui.events.CommentEventType;

/**
 * What a titled screen's presenter tells it: the comment screen's CommentEventType under the name
 * the presenter uses.
 */
public final class TitleCommand {
    public static final CommentEventType SET_TITLE = CommentEventType.SET_TITLE;

    private TitleCommand() {
    }
}
