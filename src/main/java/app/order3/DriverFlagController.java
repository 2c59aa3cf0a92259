package app.order3;

import app.di.AppComponent;

/** The driver's flag controller a flow's host builds as its child (SwitchSupplier 9), with its flag on or off. */
public final class DriverFlagController {
    public final AppComponent context;
    public final boolean flagEnabled;

    public DriverFlagController(AppComponent context, boolean flagEnabled) {
        this.context = context;
        this.flagEnabled = flagEnabled;
    }
}
