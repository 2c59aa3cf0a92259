package nk;

/**
 * The handle of the session that the graph's requests go through (ServiceContainer.sessionRef);
 * the ACS requests and the notification manager are built with it.
 */
public interface SessionHandle {
}
