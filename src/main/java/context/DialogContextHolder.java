package context;

import app.order3.LocationDialogScreen;
import app.panels.FinishAction;

/**
 * Holds what a flow's location dialog is built from, and the dialog once it is shown: the host,
 * and what to do when the dialog finishes.
 */
public final class DialogContextHolder {
    public final ContextHolder.Host host;
    public final FinishAction params;
    public LocationDialogScreen dialog;

    public DialogContextHolder(ContextHolder.Host host, FinishAction params) {
        this.host = host;
        this.params = params;
    }
}
