package app.driver.online;

import app.core.ViewContext;
import app.geocoding.BaseHolder;
import app.ui.HolderHost;

/**
 * Adds no behaviour; construction goes straight to BaseHolder.
 */
public final class ListItemHolder extends BaseHolder {
    public ListItemHolder(ViewContext viewContext, HolderHost host) {
        super(viewContext, host);
    }
}
