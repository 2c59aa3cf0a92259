package app.viewstate;

/**
 * What the cards presenter tells the cards screen.
 */
public enum CardsListAction {
    ALLOW_ADD_CARD,
    SHOW_CARDS,
    SHOW_PROGRESS,
    SHOW_SWIPE_DEMO,
    SHOW_ERROR,
}
