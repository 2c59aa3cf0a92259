package app.listeners;

import app.session3.ConnectionState;

/**
 * Told each connection state of the session, starting with the current one.
 */
public interface ConnectionListener {

    void onStateChanged(ConnectionState state);
}
