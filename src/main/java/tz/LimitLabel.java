package tz;

import java.util.function.Supplier;

import ry.BaseScreenController;

/**
 * The label of a row of a subscription plan's limits, from the controller's texts: 0 the duration,
 * 1 the period of the next plan, 2 the trips, 3 the commission, 4 the extra trips, 5 the date the
 * trips are valid until.
 */
public final class LimitLabel implements Supplier<String> {
    public final BaseScreenController controller;
    public final int kind;

    public LimitLabel(BaseScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 0:
                return controller.strings().limitDurationLabel();
            case 1:
                return controller.strings().limitPeriodLabel();
            case 2:
                return controller.strings().limitTripsLabel();
            case 3:
                return controller.strings().limitCommissionLabel();
            case 4:
                return controller.strings().limitExtraTripsLabel();
            case 5:
                return controller.strings().limitValidUntilLabel();
            default:
                throw new IllegalStateException("Unknown limit label kind " + kind);
        }
    }
}
