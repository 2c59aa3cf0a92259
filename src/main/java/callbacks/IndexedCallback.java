package callbacks;

/**
 * A callback whose kind picks what it does with the value it gets. Kind 19 takes the close action
 * of the drive-me-home page's target and runs it.
 */
public final class IndexedCallback implements p60.f_2<Object> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 19) {
            ((Runnable) value).run();
            return;
        }
        throw new IllegalStateException("Unknown callback kind " + kind);
    }
}
