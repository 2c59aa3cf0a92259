package app.command;

/**
 * What the side menu tells its view.
 */
public enum SideMenuCommand {
    SET_MENU_ITEMS,
}
