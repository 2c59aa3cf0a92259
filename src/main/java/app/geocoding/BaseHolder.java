package app.geocoding;

import xk.ScreenContext;
import app.ui.HolderHost;

/**
 * The state a list screen keeps for its host: whether a request is pending. check sets the flag
 * and tells whether it was set before.
 */
public class BaseHolder {

    public final ScreenContext viewContext;
    public final HolderHost host;
    public boolean pending;

    public BaseHolder(ScreenContext viewContext, HolderHost host) {
        this.viewContext = viewContext;
        this.host = host;
    }

    public synchronized boolean check(boolean next) {
        boolean was = pending;
        pending = next;
        return was;
    }
}
