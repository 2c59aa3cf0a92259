package app.location.api;

/** Checks the location requirements again; with force a declined request is shown again. */
public interface LocationChecker {
    void refresh(boolean force);
}
