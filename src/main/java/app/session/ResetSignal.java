package app.session;

/**
 * Tells the stores that keep per-driver data when to forget it: each signal() (for example when
 * the driver signs out) reaches every observer of observe().
 */
public final class ResetSignal {
    private final m70.h_2<Object> resets = new m70.h_2<>();

    public m60.m observe() {
        return resets;
    }

    public void signal() {
        resets.onNext(Boolean.TRUE);
    }
}
