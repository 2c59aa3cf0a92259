package protocol;

import model.DataItem;

/**
 * Holds the item currently shown.
 */
public final class DataHolder {
    public DataItem current;
}
