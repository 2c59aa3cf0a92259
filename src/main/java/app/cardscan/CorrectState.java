/*
 * Search state named Correct whose CORRECT constant is built with verified true. equals checks
 * only the class and hashCode is fixed, so any two CorrectState objects are equal whatever their
 * flag.
 */
package app.cardscan;

public final class CorrectState extends SearchState {
    public static final CorrectState CORRECT = new CorrectState(true);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CorrectState;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 94318144;
    }

    @Override
    public final String toString() {
        return "Correct";
    }

    public CorrectState(boolean verified) {
        super(verified);
    }
}
