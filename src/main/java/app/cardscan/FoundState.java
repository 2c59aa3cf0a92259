/*
 * Search state named Found whose FOUND constant is unverified. Equality depends on class alone and
 * the hash is constant, so every FoundState matches every other.
 */
package app.cardscan;

public final class FoundState extends SearchState {
    public static final FoundState FOUND = new FoundState(false);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof FoundState;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1418356008;
    }

    @Override
    public final String toString() {
        return "Found";
    }

    public FoundState(boolean verified) {
        super(verified);
    }
}
