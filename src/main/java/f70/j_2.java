package f70;

import java.util.LinkedHashSet;

/** A set (kind 0: of disposables, as a composite keeps them); a adds one. */
public final class j_2 extends LinkedHashSet<Object> {
    public final int kind;

    public j_2(int capacity, int kind) {
        super(Math.max(capacity, 1));
        this.kind = kind;
    }

    public boolean a(Object value) {
        return add(value);
    }
}
