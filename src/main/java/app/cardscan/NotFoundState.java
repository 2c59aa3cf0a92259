/*
 * Search state named NotFound, with NOT_FOUND built unverified. Any two NotFoundState objects
 * compare equal because equals looks only at the class, which keeps the fixed hashCode consistent.
 */
package app.cardscan;

public final class NotFoundState extends SearchState {
    public static final NotFoundState NOT_FOUND = new NotFoundState(false);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof NotFoundState;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 636878169;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }

    public NotFoundState(boolean verified) {
        super(verified);
    }
}
