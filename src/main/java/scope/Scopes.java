package scope;

import state.FlowState;

/**
 * A scope the steps of one flow share: it holds the flow's state while open, and the work
 * started in it is disposed when it closes. create opens a new one under parent (null for none).
 */
public final class Scopes {
    public final Scopes parent;
    public final n60.b_2 disposables = new n60.b_2(0);
    public volatile FlowState state;
    public volatile boolean open;

    private Scopes(Scopes parent) {
        this.parent = parent;
    }

    public static Scopes create(Scopes parent) {
        return new Scopes(parent);
    }

    /** Closes the scope and disposes what was started in it. */
    public void close() {
        open = false;
        disposables.a();
    }
}
