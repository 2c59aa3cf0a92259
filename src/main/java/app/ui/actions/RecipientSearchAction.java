package app.ui.actions;

/**
 * Represents generic recipient search triggers.
 *
 */

public enum RecipientSearchAction {
    /**
     * The user has chosen to exit the screen.
     */
    EXIT,
    /**
     * The user has changed the search type mode.
     */
    CHANGE_SEARCH_TYPE,

    /**
     * The user has changed the search type from sheet.
     */
    SET_SEARCH_TYPE,

    /**
     * Dismiss the set search type bottom sheet.
     */
    DISMISS_SET_SEARCH_TYPE,

    /**
     * The user has changed the search query value.
     */
    CHANGE_SEARCH_QUERY,

    /**
     * The user has picked their phone number directly from their contact list.
     */
    SET_PHONE_FROM_CONTACTS,

    /**
     * The user has selected a recipient.
     */
    SELECT_RECIPIENT
}
