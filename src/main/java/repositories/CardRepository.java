package repositories;

import storage.CardStore;

/** The driver's saved cards, kept in its store. */
public final class CardRepository {
    public final CardStore store;

    public CardRepository(CardStore store) {
        this.store = store;
    }
}
