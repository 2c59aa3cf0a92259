package api;

import app.model.Destination;

/**
 * The profile a driver picked to sign up with.
 */
public final class ProfileSelection {
    public Destination destination;
}
