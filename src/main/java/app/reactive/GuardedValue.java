/*
 * Pairs a value with a volatile done flag that starts false; FlagUpdater.apply sets it.
 */
package app.reactive;

public final class GuardedValue {

    public final Object value;
    public volatile boolean done;

    public GuardedValue(Object value) {
        this.value = value;
    }

}
