package app.ui.events;

/**
 * What the comment screen is told to show: its title (TitleCommand.SET_TITLE, with the reason the
 * page is about). The screen dispatches on the ordinal, so the order of the constants is part of
 * the contract.
 */
public enum CommentEventType implements events.TitleAction {
    SET_TITLE
}
