package app.initializers;

import app.model.SwipeState;
import kotlin.jvm.functions.Function0;

/**
 * Builds a lazily created value that needs nothing from its owner; kind 11 is a new swipe state.
 */
public final class StaticInitializer implements Function0<Object> {

    public final int kind;

    public StaticInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new SwipeState();
    }
}
