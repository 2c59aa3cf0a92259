package app.values;

import java.util.Collection;
import java.util.Collections;

import app.signals.Signal;

/**
 * Mappers of the main screen's job availability and heatmap streams; kind picks which: 25 passes
 * the loaded heatmap points on, 26 turns the count of chosen channels into whether there are any,
 * 27 combines the settings signal, the jobs and that flag into the jobs the driver can take (none
 * without channels), 28 keys the result by itself so only changes pass, 29 turns a settings
 * change into a signal to count again, 6 passes the place the place list saved on as a Maybe.
 */
public final class ValueMapper implements p60.h_2, p60.g_2 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 25:
            case 28:
                return value;
            case 26:
                return ((Number) value).intValue() > 0;
            case 29:
                return Signal.INSTANCE;
            case 6:
                // guess: the saved place goes on unchanged (ActionHandler code 2's flatMap)
                return m60.h_2.j(value);
            default:
                throw new IllegalStateException("Value mapper kind " + kind + " maps nothing");
        }
    }

    @Override
    public Object e(Object signal, Object jobs, Object hasChannels) {
        if (kind != 27) {
            throw new IllegalStateException("Value mapper kind " + kind + " combines nothing");
        }
        return Boolean.TRUE.equals(hasChannels) ? (Collection<?>) jobs : Collections.emptyList();
    }
}
