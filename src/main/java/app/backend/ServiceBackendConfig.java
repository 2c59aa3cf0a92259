package app.backend;

/** What the app module gives a place search session (tracking.Tracker) to search with: the place repository. */
public interface ServiceBackendConfig {
}
