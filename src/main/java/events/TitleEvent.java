package events;

import app.ui.events.CommentEvent;

/**
 * What the title input screen's view tells its presenter (a TitleAction and its data), and what
 * the presenter tells the comment page: the comment screen's events.
 */
public final class TitleEvent extends CommentEvent {
    public TitleEvent(TitleAction type, Object data) {
        super((Enum) type, data);
    }
}
