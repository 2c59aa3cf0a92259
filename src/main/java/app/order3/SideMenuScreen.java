package app.order3;

/** The side menu as the owner of the screens it opens (the router's open takes it as owner). */
public final class SideMenuScreen {
}
