package app.cancel;

import app.cancelstate.CancelState;

/**
 * The cancellation state the app starts with: no cancellation is under way.
 */
public final class DefaultCancelState implements CancelState {
}
