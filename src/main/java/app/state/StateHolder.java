package app.state;

/**
 * Holds a screen's current state value.
 */
public final class StateHolder {
    public Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
