package app.binding;

import java.util.LinkedHashSet;

import app.listeners.AttachableListener;

/**
 * The listeners bound to a host, in the order they were added. pending is the host they are
 * attached to, or null while nothing is attached; a listener removed from attachables is told to
 * detach from it.
 */
public final class Bindings {
    public final LinkedHashSet<AttachableListener> attachables = new LinkedHashSet<>();
    public Object pending;
}
