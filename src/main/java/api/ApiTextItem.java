package api;

import items.ItemData;

/**
 * An item with a text.
 */
public final class ApiTextItem implements ItemData {
    public String text;
}
