package tz;

import java.util.function.Supplier;

import app.api.PlanLimits;
import ry.BaseScreenController;

/**
 * The value of a row of a subscription plan's limits, read from the limits: 0 the duration in
 * days, 1 the trip cap, 2 the commission (a percent).
 */
public final class LimitValue implements Supplier<String> {
    public final BaseScreenController controller;
    public final PlanLimits limits;
    public final int kind;

    public LimitValue(BaseScreenController controller, PlanLimits limits, int kind) {
        this.controller = controller;
        this.limits = limits;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 0:
                return controller.strings().daysCount(controller.services.numbers().formatLong(limits.duration / 86400000L));
            case 1:
                return controller.services.numbers().formatInteger(limits.tripCap);
            case 2:
                return controller.services.numbers().formatPercent(limits.commission / 100.0);
            default:
                throw new IllegalStateException("Unknown limit value kind " + kind);
        }
    }
}
