package app.factory;

import java.util.function.Function;

/**
 * Handles the result of a child screen that a ScreenContext opened; kind tells which call site
 * made it. The result goes on as it is, so the caller's own mappers read it.
 */
public final class ScreenCallback implements Function {

    public final ScreenContext context;
    public final int kind;

    public ScreenCallback(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (kind == 19) {
            // guess: the saved cards page (PaymentActionHandler 8) gives the card now linked for one of
            // the destinations it was opened for, as step 8 looks for one (PaymentActionHandler.java:382-383
            // in the first commit); left with none, it gives none.
            app.chat.CardsPresenter page = (app.chat.CardsPresenter) result;
            for (Object entry : ((app.cards.CardsInteractor) page.cardsRepository).feed.store.entries.values()) {
                app.records.CardRecord record = (app.records.CardRecord) ((app.api.CardEntry) entry).record;
                if (record.status != app.api.CardStatus.ACCEPTED_PENDING && page.payload != null && ((java.util.List) page.payload).contains(record.destination)) {
                    return entry;
                }
            }
            return null;
        }
        return result;
    }
}
