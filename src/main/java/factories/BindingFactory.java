package factories;

import java.util.function.Function;

/**
 * Picks, from the screen a presenter is bound to, the view one of its shared bindings drives:
 * kinds 5 to 7 are the trip, state and message streams of every presenter, 8 to 11 the click,
 * trip, panel and message states of a screen presenter. The screens implement these views
 * themselves, so each kind binds the screen as it is.
 */
public final class BindingFactory implements Function<Object, Object> {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind < 5 || kind > 11) {
            throw new IllegalStateException("No binding of kind " + kind);
        }
        return screen;
    }
}
