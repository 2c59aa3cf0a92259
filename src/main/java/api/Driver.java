package api;

import app.model.Destination;

/**
 * A driver, known by id.
 */
public final class Driver {
    public Destination id;
    public String fullName;
}
