package app.sidemenu;

/**
 * The side menu of the main screen, as the screen's view shows it.
 */
public interface SideMenu {
}
