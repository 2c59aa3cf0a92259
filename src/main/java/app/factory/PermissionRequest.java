package app.factory;

import java.util.Set;
import java.util.function.Supplier;

/**
 * A request for runtime permissions; with showSettings the app settings are offered when the
 * permissions were denied for good. The launcher carries it out.
 */
public final class PermissionRequest implements Supplier {

    public final ScreenContext context;
    public final Set permissions;
    public final boolean showSettings;

    public PermissionRequest(ScreenContext context, Set permissions, boolean showSettings) {
        this.context = context;
        this.permissions = permissions;
        this.showSettings = showSettings;
    }

    @Override
    public Object get() {
        return this;
    }
}
