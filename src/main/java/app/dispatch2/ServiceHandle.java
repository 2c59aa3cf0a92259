package app.dispatch2;

/**
 * Handle on the app's running background service, as the service container keeps it.
 */
public interface ServiceHandle {
}
