package app.launcher;

import java.util.function.Supplier;

import app.flow.FlowRunner;

/**
 * Opens child screens for a screen.
 */
public interface ScreenLauncher extends FlowRunner, permissions.PermissionRequester {

    /**
     * Opens the screen that screen supplies on top of owner: a presenter to show, or a request
     * (permissions, a payment, a page of a kind) that the launcher carries out itself. The result is the closed screen's
     * result passed through onResult (a Function, or null to keep it as it is); it is empty when
     * the screen is closed with no result.
     */
    m60.h_2 open(Object owner, Supplier screen, Object onResult);

    /** open, under the name the payment screen opens its cost and failure screens by. */
    default m60.h_2 openForResult(Object owner, Supplier screen, Object onResult) {
        return open(owner, screen, onResult);
    }

    @Override
    default m60.h_2 run(Object owner, Supplier screen, Object onResult) {
        return open(owner, screen, onResult);
    }

    /** A permission request is a screen the launcher opens like any other. */
    @Override
    default m60.h_2 request(Object owner, Supplier screen, Object onResult) {
        return open(owner, screen, onResult);
    }
}
