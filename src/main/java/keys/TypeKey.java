package keys;

/**
 * A key for one kind of stored item, told apart by its number alone.
 */
public final class TypeKey {
    public final int id;

    public TypeKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && ((TypeKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "TypeKey(" + id + ")";
    }
}
