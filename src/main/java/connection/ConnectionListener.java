package connection;

import java.util.function.Consumer;

import app.session3.ConnectionState;
import app.signin.SignInStatusController;

/**
 * Follows the app's connection state for a screen, chosen by kind. Kind 3 hands each new state to
 * the sign-in status controller, which leaves the reconnect page once connected.
 */
public final class ConnectionListener implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConnectionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        ((SignInStatusController) target).applyConnectionState((ConnectionState) state);
    }
}
