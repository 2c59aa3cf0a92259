package vz;

import java.text.ParseException;
import java.util.function.Function;

import ry.BaseScreenController;

/**
 * Turns what is typed in the time field of the time input page (kind 0) into the time it names:
 * the text read with the time format of the controller's services, in milliseconds; null while
 * the text is no time.
 */
public final class TimeMapper implements Function<Object, Object> {
    public final BaseScreenController controller;
    public final int kind;

    public TimeMapper(BaseScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        String typed = text == null ? "" : text.toString().trim();
        if (typed.isEmpty()) {
            return null;
        }
        try {
            return controller.services.dates().timeFormat.parse(typed).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
