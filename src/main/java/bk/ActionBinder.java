package bk;

import java.util.function.BiConsumer;

import ui.CodeEditScreen;
import ui.TimelineScreen;

/**
 * Applies a property of a screen when it changes or a view binds; kind picks the property.
 * Kind 10: a code edit's change flag, passed on to the screen's change subject. Kind 13: a
 * timeline's progress, a long[] {start, end} that it animates to, or null to reset it.
 */
public final class ActionBinder implements BiConsumer<Object, Object> {
    public final Object screen;
    public final int kind;

    public ActionBinder(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object value) {
        switch (kind) {
            case 10:
                if (value != null) {
                    ((CodeEditScreen) screen).changeSubject.onNext(value);
                }
                return;
            case 13: {
                TimelineScreen timeline = (TimelineScreen) screen;
                if (value == null) {
                    timeline.reset();
                } else {
                    long[] range = (long[]) value;
                    timeline.animateTo(range[0], range[1]);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown binder kind " + kind);
        }
    }
}
