package events;

/**
 * What the recipient search screen's view tells its presenter. The presenter dispatches on the
 * ordinal: exit, ask for the search type, set it (a SearchType), focus the input, set the text
 * (a String), pick a phone from the contacts, and search by a PhoneQuery.
 */
public enum PhoneSearchAction {
    EXIT,
    REQUEST_SEARCH_TYPE,
    SET_SEARCH_TYPE,
    FOCUS_INPUT,
    SET_SEARCH_TEXT,
    PICK_FROM_CONTACTS,
    SEARCH_PHONE
}
