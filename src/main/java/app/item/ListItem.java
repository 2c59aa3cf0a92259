package app.item;

/**
 * A row the driver can pick in a results or search list.
 */
public interface ListItem {
}
