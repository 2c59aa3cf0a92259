package app.payment4;

import app.di.ApiHolder;

/**
 * The driver's contacts (whom the driver may call), asked from the server through the API its
 * source holds.
 */
public final class ContactsRepository {
    public final Source source;

    public ContactsRepository(Source source) {
        this.source = source;
    }

    /** Where the contacts come from: the app's API. */
    public static final class Source {
        public final ApiHolder apiHolder;

        public Source(ApiHolder apiHolder) {
            this.apiHolder = apiHolder;
        }
    }
}
