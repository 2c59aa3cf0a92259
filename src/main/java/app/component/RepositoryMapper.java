package app.component;

import app.inject.DriverFeed;

import cards.Card;

/**
 * Maps a value to a Single over a repository, chosen by kind; kind 10 removes a saved card's group
 * from the driver's feed and answers the card.
 */
public final class RepositoryMapper implements p60.h_2 {
    public final Object repository;
    public final int kind;

    public RepositoryMapper(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 10: {
                Card card = (Card) value;
                // guess: deleting a card drops its group from the feed's store.
                return m60.t_2.from(io.reactivex.rxjava3.core.Single.fromCallable(() -> {
                    stores.OfferCache store = ((DriverFeed) repository).store;
                    store.groups.remove(card.getId());
                    store.updates.onNext(store.groups.values());
                    return card;
                }));
            }
            default:
                throw new IllegalStateException("RepositoryMapper kind " + kind + " is not known");
        }
    }
}
