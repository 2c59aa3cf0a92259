/*
 * Enum of three codes: SEARCH_TEXT_CHANGED, PHONE_CODE_SELECTED and EXIT.
 */
package app.event;

public enum CountrySearchEvent {
    SEARCH_TEXT_CHANGED,
    PHONE_CODE_SELECTED,
    EXIT,
}
