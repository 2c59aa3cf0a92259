package x60;

/**
 * timeout: the Maybe's outcome, unless other ends first; then the Maybe is disposed and the
 * fallback (when not null) takes over, else a TimeoutException.
 */
public final class z_2 extends m60.h_2 {
    public final m60.h_2 source;
    public final m60.h_2 other;
    public final m60.h_2 fallback;

    public z_2(m60.h_2 source, m60.h_2 other, m60.h_2 fallback) {
        this.source = source;
        this.other = other;
        this.fallback = fallback;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (fallback == null) {
            source.rx().timeout(other).subscribe(observer);
        } else {
            source.rx().timeout(other, fallback).subscribe(observer);
        }
    }
}
