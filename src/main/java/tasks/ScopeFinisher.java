package tasks;

import java.util.concurrent.Callable;

import scope.Scopes;

/** Ends a flow's scope (kind 17): closes it and gives the state the flow ran on. */
public final class ScopeFinisher implements Callable<Object> {
    public final Scopes scope;
    public final int kind;

    public ScopeFinisher(Scopes scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 17) {
            throw new IllegalStateException("Unknown scope finisher " + kind);
        }
        scope.close();
        return scope.state;
    }
}
