package app.flow;

import java.util.function.Supplier;

import app.factory.ScreenContext;
import app.launcher.ScreenLauncher;

/**
 * The screen context that asks the driver for permissions the app lacks.
 */
public final class PermissionFlow extends ScreenContext {

    public PermissionFlow(Object component, ScreenLauncher launcher) {
        super(component, launcher);
    }

    /** Runs the supplied request on top of owner; completes when it is answered. */
    public m60.a_2 request(Object owner, Supplier request, Object onResult) {
        return navigate(owner, request, onResult);
    }
}
