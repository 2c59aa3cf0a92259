package app.inject;

/**
 * Holds the instance a provider made.
 */
public final class InstanceHolder {

    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
