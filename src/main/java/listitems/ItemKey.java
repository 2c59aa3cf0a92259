package listitems;

/**
 * The place of a row in a sectioned list: its section and its index within that section.
 */
public final class ItemKey {

    public final int section;
    public final int index;

    public ItemKey(int section, int index) {
        this.section = section;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && ((ItemKey) other).section == section && ((ItemKey) other).index == index;
    }

    @Override
    public int hashCode() {
        return section * 31 + index;
    }

    @Override
    public String toString() {
        return "ItemKey(" + section + ", " + index + ")";
    }
}
