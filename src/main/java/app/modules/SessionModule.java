package app.modules;

import app.async.AsyncAction;
import app.protocol.IncomingMessage;

/**
 * A part of the signed-in session that the session runs: onStart when the session starts, onStop
 * when it stops, onFailure when it failed with an error, and onMessage for each message the server
 * sends it. Each returns the work to do, which the session runs in turn.
 */
public interface SessionModule {

    AsyncAction onStart();

    AsyncAction onStop();

    AsyncAction onFailure(Throwable throwable);

    AsyncAction onMessage(IncomingMessage message);
}
