/*
 * Writes booleans into a shared AtomicBoolean. accept stores each value as it arrives, and apply
 * releases a GuardedValue's value once, driven by the paused argument.
 */
package app.reactive;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagUpdater implements p60.f_2, p60.c_2 {

    public final AtomicBoolean flag;

    public FlagUpdater(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void accept(Object latest) {
        // Unboxing throws NullPointerException if latest is null.
        boolean isPaused = (Boolean) latest;
        flag.set(isPaused);
    }

    // Emits the guarded value at most once, the first time the flag is true.
    @Override
    public Object apply(Object guarded, Object paused) {
        GuardedValue g = (GuardedValue) guarded;
        Boolean isPaused = (Boolean) paused;
        if (g.done) {
            return Optional.empty();
        }
        // The flag is stored inverted: apply(g, true) sets it false, marks g done and returns
        // Optional.of(g.value); apply(g, false) sets it true and returns empty.
        flag.set(!isPaused);
        if (isPaused) {
            g.done = true;
            return Optional.of(g.value);
        }
        return Optional.empty();
    }
}
