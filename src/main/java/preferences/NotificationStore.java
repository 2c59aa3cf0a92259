package preferences;

/** The notifications' state as the side menu reads it: cache.subject holds the latest one. */
public final class NotificationStore {
    public final Cache cache = new Cache();

    /** The cached notifications' state. */
    public static final class Cache {
        public final subjects.StateSubject subject = new subjects.StateSubject();
    }
}
