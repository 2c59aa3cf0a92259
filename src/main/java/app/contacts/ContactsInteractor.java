package app.contacts;

/**
 * What the Stripe account screen (ModePresenter mode 1) asks the server through: the repository
 * whose API gives the set-up page, and the page it gave last.
 */
public final class ContactsInteractor {
    /** An app.payment4.ContactsRepository. */
    public final Object repository;
    /** The last set-up page the server gave (a Uri), null before one came or after a failure. */
    public Object page;

    public ContactsInteractor(Object repository) {
        this.repository = repository;
    }
}
