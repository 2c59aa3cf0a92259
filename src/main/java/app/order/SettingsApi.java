package app.order;

import app.api.PreorderSettings;
import orders.OrderManager;

/**
 * The driver's preorder settings as the server keeps them: request is the one settings message
 * the preorders screen changes in place, and update sends settings to the server.
 */
public final class SettingsApi {
    public final PreorderSettings request = new PreorderSettings();
    public final OrderManager sink;

    public SettingsApi(OrderManager sink) {
        this.sink = sink;
    }

    /** Sends the settings; completes when the server has taken them. */
    public m60.a_2 update(PreorderSettings settings) {
        return sink.send(settings).ignoreElement();
    }
}
