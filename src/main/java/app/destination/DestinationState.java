package app.destination;

import app.model.Destination;

/**
 * The destination being edited: the destination itself, the saved entry it matches, if any, and
 * that entry's key.
 */
public class DestinationState {
    public Destination destination;
    public DestinationEntry entry;
    public Object key;
}
