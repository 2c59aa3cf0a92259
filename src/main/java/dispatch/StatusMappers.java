package dispatch;

import app.api.DriverStatus;
import app.driver.online.OnlineStatusController;

/**
 * Mappings of driver status updates, chosen by kind; kind 2 tells whether a status counts as
 * online for the controller.
 */
public final class StatusMappers implements p60.h_2<Object, Object> {
    public final OnlineStatusController controller;
    public final int kind;

    public StatusMappers(OnlineStatusController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 2) {
            return controller.isOnlineStatus((DriverStatus) value);
        }
        throw new IllegalStateException("Unknown status mapping " + kind);
    }
}
