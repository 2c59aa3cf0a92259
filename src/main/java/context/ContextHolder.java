package context;

import app.di.AppComponent;

/**
 * Holds what a child controller of a flow is built from: the host whose controller context it
 * shares, and the state the host is in.
 */
public abstract class ContextHolder {
    public final Host host;

    protected ContextHolder(Host host) {
        this.host = host;
    }

    /** The host's current state. */
    public abstract State state();

    /** The flow that hosts the child controllers, with the context they are built with. */
    public static class Host {
        public final AppComponent controllerContext;

        public Host(AppComponent controllerContext) {
            this.controllerContext = controllerContext;
        }
    }

    /** The part of the host's state its child controllers read. */
    public static final class State {
        public final boolean flagEnabled;

        public State(boolean flagEnabled) {
            this.flagEnabled = flagEnabled;
        }
    }
}
