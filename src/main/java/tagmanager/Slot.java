/*
 * Holds a position, a value and a read-only view of an item list; equality and hashing depend only
 * on value.
 */
package tagmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Slot  {
    public static final String EMPTY = new String("");
    public final int position;

    public final Object value;

    public final List items;

    public Slot(Integer position, Object value, ArrayList items) {
        this.position = position.intValue();
        this.value = value;
        // An unmodifiable view: items can't be changed through it, but changes to the passed list
        // still show.
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public final boolean equals(Object raw) {
        return raw instanceof Slot && (((Slot)raw).value == null ? this.value == null : ((Slot)raw).value.equals(this.value));
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        // A null value is logged and rendered as EMPTY.
        if(this.value == null) {
            Conversions.log("Fail to convert a null object to string");
            return EMPTY;
        } else {
            return this.value.toString();
        }
    }
}
