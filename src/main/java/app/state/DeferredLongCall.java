/*
 * Defers one call: it captures an e0_2 and a long, and invoke makes the call.
 */
package app.state;

import kotlin.jvm.functions.Function0;

import x2.e0_2;
import x2.g0_2;

public final class DeferredLongCall implements Function0 {
    public final long argument;
    public final e0_2 source;

    public DeferredLongCall(e0_2 source, long argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the source is not a g0_2.
        return ((g0_2) source).y(argument);
    }
}
