/*
 * Marks the given scope open when run, but only for kind 3.
 */
package tasks;

import scope.Scopes;

/** Acts on a scope by kind: 3 opens it. */
public final class ScopeAction implements p60.a_2 {
    public final Scopes scope;
    public final int kind;

    public ScopeAction(Scopes scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A wrong kind is not caught when the action is built; it fails only when run.
        if (kind != 3) {
            throw new IllegalStateException("Unknown scope action " + kind);
        }
        scope.open = true;
    }
}
