/*
 * Entries of the side menu, which SideMenuViewModel.handleAction maps one by one to a screen or a
 * request.
 */
package app.order3;

public enum SideMenuItem {
    PROFILE,
    NOTIFICATIONS,
    LADDER,
    CREDIT,
    RECENT_JOBS,
    SETTINGS,
    FEEDBACK,
    UPDATE_AVAILABLE
}
