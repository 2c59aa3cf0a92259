package app.ui.actions;

/**
 * Represents various menu actions related to selecting items.
 *
 */

public enum MenuAction {

    /**
     * Make item selection in the menu.
     */
    SELECT_MENU_ITEM,

    /**
      * Toggle menu open/closed state.
     */
    TOGGLE_MENU

}
