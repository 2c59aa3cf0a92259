package events;

/**
 * The custom updates of the documents screens, sent inside a ListEvent; NOTIFY_APPROVAL_REQUIRED
 * tells the edit page that a document waits for approval, so it cannot be edited now.
 */
public enum ListCommand {
    SET_EDIT_MODE,
    SHOW_PROGRESS,
    NOTIFY_APPROVAL_REQUIRED
}
