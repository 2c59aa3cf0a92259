package app.maybe;

/**
 * A Maybe that calls back with its value as it passes (kind 0, doOnSuccess), under the name the
 * session modules give it; an error the callback throws fails it.
 */
public final class CallbackMaybe extends m60.h_2 {
    public final m60.h_2 source;
    public final p60.f_2 callback;
    public final int kind;

    public CallbackMaybe(Object source, p60.f_2 callback, int kind) {
        this.source = (m60.h_2) source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown callback kind " + kind);
        }
        source.rx().doOnSuccess(callback).subscribe(observer);
    }
}
