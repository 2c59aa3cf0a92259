package s70;

/** The boxed result of a finished suspend call: a holds its value (or the failure it ended with). */
public final class u_2 implements java.io.Serializable {
    public final Object a;

    public u_2(Object value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u_2 && java.util.Objects.equals(a, ((u_2) other).a);
    }

    @Override
    public int hashCode() {
        return a == null ? 0 : a.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
