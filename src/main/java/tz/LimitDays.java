package tz;

import java.util.function.Supplier;

import ry.BaseScreenController;

/**
 * The value of a time row of a subscription plan's limits: kind 0 a number of days, kind 1 a date
 * (a timestamp in milliseconds) in the date format of the controller's services.
 */
public final class LimitDays implements Supplier<String> {
    public final BaseScreenController controller;
    public final long value;
    public final int kind;

    public LimitDays(BaseScreenController controller, long value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String get() {
        if (kind == 0) {
            return controller.strings().daysCount(controller.services.numbers().formatLong(value));
        }
        return controller.services.dates().dateFormat.format(value);
    }
}
