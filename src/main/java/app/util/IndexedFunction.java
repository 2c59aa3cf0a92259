package app.util;

import app.contacts.ContactsInteractor;
import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * A step told of a request's outcome (its value or its error), for the owner it was made with;
 * kind picks it. 17: the Stripe account screen's interactor keeps the set-up page it got.
 */
public final class IndexedFunction implements BiConsumer<Object, Throwable> {
    public final Object owner;
    public final int kind;

    public IndexedFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value, Throwable error) {
        if (kind == 17) {
            // guess: a failed request leaves no page
            ((ContactsInteractor) owner).page = error == null ? value : null;
            return;
        }
        throw new IllegalStateException("Indexed function kind " + kind + " is not known");
    }
}
