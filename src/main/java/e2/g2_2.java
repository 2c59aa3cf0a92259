package e2;

import java.util.Objects;

/**
 * A key made of two keys, as a composition group stores it; a is the first part, which a search
 * for a key also matches.
 */
public final class g2_2 {
    public final Object a;
    public final Object b;

    public g2_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof g2_2)) {
            return false;
        }
        g2_2 key = (g2_2) other;
        return Objects.equals(a, key.a) && Objects.equals(b, key.b);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + Objects.hashCode(b);
    }
}
