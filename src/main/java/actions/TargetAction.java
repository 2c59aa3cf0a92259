package actions;

import java.util.Map;

import caches.ClearableStore;
import callbacks.Task;

/**
 * Clears one cache when run, as part of a reset. kind 22 clears a Map, kind 29 a ClearableStore.
 */
public final class TargetAction implements Task {
    public final Object target;
    public final int kind;

    public TargetAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((Map) target).clear();
                return;
            case 29:
                ((ClearableStore) target).clear();
                return;
            default:
                throw new IllegalStateException("Unknown clear kind " + kind);
        }
    }
}
