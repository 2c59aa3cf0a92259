package listing;

import api.ItemRef;

/**
 * A row of the place search results list: it points to its search result by ref, whose details
 * are loaded when the row is picked.
 */
public class ListItem {
    public ItemRef ref;
}
