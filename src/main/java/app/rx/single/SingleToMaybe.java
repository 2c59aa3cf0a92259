package app.rx.single;

/**
 * A Single seen as a Maybe: its value, or its error. Kind 0 takes any Single; kind 1 takes back as
 * a Maybe the Single a Maybe was turned into (the profile forms' update request), with the same
 * outcome.
 */
public final class SingleToMaybe extends m60.h_2 {
    public final Object source;
    public final int kind;

    public SingleToMaybe(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        ((m60.t_2) source).rx().toMaybe().subscribe(observer);
    }
}
