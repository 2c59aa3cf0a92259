/*
 * Base of the search states; holds one verified flag fixed at construction.
 */
package app.cardscan;

public abstract class SearchState {
    public final boolean verified;

    public SearchState(boolean verified) {
        this.verified = verified;
    }
}
