package commands;

/**
 * What an item list presenter tells its screen: the hints to list and whether a search is in progress.
 */
public enum ItemListCommand {
    SHOW_PROGRESS,
    SHOW_HINTS
}
