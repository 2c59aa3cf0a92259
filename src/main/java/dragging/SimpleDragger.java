package dragging;

import sizing.SizeMode;

/**
 * Drags a panel between its sizes; mode is the size it is at.
 */
public final class SimpleDragger {
    public SizeMode mode = SizeMode.MAXIMIZED;
}
