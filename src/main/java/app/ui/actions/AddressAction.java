package app.ui.actions;

/**
 * Represents address setup in various contexts - editing, bids etc..
 *
 */

public enum AddressAction {
    /**
     * The user wants to exit the page.
     */
    EXIT,
    /**
     * User has changed the address value.
     */
    ADDRESS_VALUE_CHANGED,

    /**
     * User has chosen to pick location on the map.
     */
    SELECT_POINT_ON_MAP,

    /**
     * User has chosen an option from the suggestions.
     */
    SELECT_HINT
}
