package app.backend;

/** Settings of the backend connection that the history tracker reads (app module settings). */
public interface BackendSettings {
}
