/*
 * Enum of five codes: EXIT, CARDS_SWIPE_DEMO_SHOWN, ADD_CARD, SELECT_CARD and DELETE_CARD.
 */
package app.event;

public enum CardListEvent {
    EXIT,
    CARDS_SWIPE_DEMO_SHOWN,
    ADD_CARD,
    SELECT_CARD,
    DELETE_CARD,

}
