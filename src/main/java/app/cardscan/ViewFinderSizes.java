/*
 * Holds one shared Size constant, 1067 wide and 600 high.
 */
package app.cardscan;

import android.util.Size;

public abstract class ViewFinderSizes {
    public static final Size VIEW_FINDER_SIZE = new Size(1067, 600);
}
