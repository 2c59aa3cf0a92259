package app.backend;

/** What the app module gives a place search session (tracking.Tracker) to centre searches with: the location provider. */
public interface BackendSettings {
}
