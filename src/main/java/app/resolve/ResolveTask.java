package app.resolve;

import java.util.concurrent.Callable;

/**
 * A step the main screen runs while the driver goes online or offline; kind picks it. 9: the
 * release reply before going offline (its text, empty when there was none) for the presenter.
 */
public final class ResolveTask implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final String text;

    public ResolveTask(int kind, Object owner, String text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public Object call() {
        if (kind == 9) {
            // guess: the reply resolves to its text; an empty one to nothing, so the offline
            // request follows at once
            return text == null || text.isEmpty() ? null : text;
        }
        throw new IllegalStateException("Resolve task kind " + kind + " is not known");
    }
}
