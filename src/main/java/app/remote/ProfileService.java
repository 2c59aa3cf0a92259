package app.remote;

/**
 * The driver's profile on the server; state tells each change of the profile and of its
 * documents.
 */
public final class ProfileService {

    /** The changes the service has seen. */
    public static final class State {
        public final m70.h_2<Object> profileChanges = new m70.h_2<>();
        public final m70.h_2<Object> documentChanges = new m70.h_2<>();
    }

    public final State state = new State();
}
