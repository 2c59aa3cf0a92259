package sessions;

/**
 * The state of the driver's session, as the transport sees it; SessionStateImpl is the one that
 * publishes its changes.
 */
public interface SessionState {
}
