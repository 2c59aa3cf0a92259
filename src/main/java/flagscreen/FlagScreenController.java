package flagscreen;

import app.di.AppComponent;
import state.StateController;

/** The controller of the flag screen, built with whether its host's flag is on (SwitchSupplier 7). */
public final class FlagScreenController extends StateController {
    public final boolean flagEnabled;

    public FlagScreenController(AppComponent context, boolean flagEnabled) {
        super(context);
        this.flagEnabled = flagEnabled;
    }
}
