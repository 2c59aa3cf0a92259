package data;

import java.util.function.Supplier;

/**
 * Deferred work on a {@link Repository}, chosen by kind; kind 1 reloads its content.
 */
public final class RepositoryTask implements Supplier<Object> {
    public final Repository repository;
    public final int kind;

    public RepositoryTask(Repository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return repository.load();
        }
        throw new IllegalStateException("Unknown repository task " + kind);
    }
}
