package app.permission;

import app.state.AppState;

/**
 * Asks the system for the location permission when run (after the driver has read why it is
 * needed).
 */
public final class PermissionCallback implements Runnable {

    public final AppState state;

    public PermissionCallback(AppState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.permissionRequester.request();
    }
}
