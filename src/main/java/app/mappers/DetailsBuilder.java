package app.mappers;

import app.camera.DeviceCategory;
import app.environment.Environment;
import app.gateway.Gateway;
import app.items.ItemList;
import app.money.StringTrimmer;

import java.util.List;

/**
 * The details section of a payment method's form: its items (null when the configuration has
 * none), the gateway and environment it runs against, and whether card verification is on.
 */
public final class DetailsBuilder {
    public final Gateway gateway;
    public final Environment environment;
    public final ItemList items;
    public final boolean verificationEnabled;

    public DetailsBuilder(Gateway gateway, Environment environment, List details, boolean verificationEnabled,
                          DeviceCategory category) {
        this.gateway = gateway;
        this.environment = environment;
        this.items = StringTrimmer.isNotEmpty(details) ? category.toItems(details) : null;
        this.verificationEnabled = verificationEnabled;
    }
}
