package app.driver.online;

import xk.ScreenContext;
import app.geocoding.BaseHolder;
import app.ui.HolderHost;

/**
 * Adds no behaviour; construction goes straight to BaseHolder.
 */
public final class ListItemHolder extends BaseHolder {
    public ListItemHolder(ScreenContext viewContext, HolderHost host) {
        super(viewContext, host);
    }
}
