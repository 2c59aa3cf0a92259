package gmsbase;

/**
 * A client of a Play services API that talks to the service through a binder interface.
 */
public interface BaseClient {

    /** The connected service's binder interface; IllegalStateException while not connected. */
    Object getService();
}
