package app.backend;

/** The signed-in user's session as the history tracker needs it. */
public interface UserSession {
}
