package repositories;

import subjects.EventSubject;

/**
 * The session's payments: its cache passes on every payment update the server sends, so screens
 * waiting on a payment can follow its status.
 */
public final class PaymentRepository {
    public final Cache cache = new Cache();

    /** The updates received, sent on to whoever listens now. */
    public static final class Cache {
        public final EventSubject updates = EventSubject.create();
    }
}
