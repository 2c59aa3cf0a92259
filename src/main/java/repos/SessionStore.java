package repos;

/** The driver's session as the side menu watches it: state holds the latest session. */
public final class SessionStore {
    public final subjects.StateSubject state = new subjects.StateSubject();
}
