package app.components;

/**
 * Keeps a component together with the clock and the scheduler it is used with.
 */
public final class ComponentHolder {
    public final Object clock;
    public final Object component;
    public final Object scheduler;

    public ComponentHolder(Object clock, Object component, Object scheduler) {
        this.clock = clock;
        this.component = component;
        this.scheduler = scheduler;
    }
}
