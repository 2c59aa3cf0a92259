package events;

/**
 * The custom updates of the documents list screen, sent inside a ListEvent.
 */
public enum ListCommand {
    SET_EDIT_MODE,
    SHOW_PROGRESS
}
