package app.backend;

/** The backend service configuration given to the history tracker (app module config). */
public interface ServiceBackendConfig {
}
