package app.meta;

import java.util.ArrayList;

/**
 * A card source given as lists: the primary banks and the secondary ones (either may be null).
 */
public final class ListMeta implements Meta {
    public final ArrayList primary;
    public final ArrayList secondary;

    public ListMeta(ArrayList primary, ArrayList secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
