package app.holder;

/**
 * Holds a screen's component or store; kind tells the call site.
 */
public final class ComponentHolder {

    public Object component;
    public final int kind;

    public ComponentHolder() {
        this.kind = 0;
    }

    public ComponentHolder(Object component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
