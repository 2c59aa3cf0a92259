package app.viewstate;

/** What the contacts presenter tells its screen. */
public enum ContactsCommand {
    SHOW_CONTACT_MANAGER_NOTIFICATION,
    SHOW_PROGRESS,
}
