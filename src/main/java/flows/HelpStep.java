package flows;

import java.util.function.Supplier;

import model.Region;

/**
 * The request to open the help pages (kind 4, the registration and profile screens' "need help"):
 * the flow it belongs to and the driver's region (or null when it is not known yet). It is a
 * request the screens' launcher carries out itself, so get gives the request.
 */
public final class HelpStep implements Supplier<Object> {
    public final FlowCoordinator flow;
    public final Region region;
    public final int kind;

    public HelpStep(FlowCoordinator flow, Region region, int kind) {
        this.flow = flow;
        this.region = region;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
