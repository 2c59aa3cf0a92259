/*
 * Animates a vector index by index: for each index below start.b(), the spec that anims gives for
 * that index receives the start, end and velocity values that a(i) returns for it. It then yields
 * a duration, a value, an end velocity or a current velocity. The results are gathered into a
 * fresh vector, or into the largest duration.
 */
package mp;

import app.anim.state.h1_2;
import k1.p_2;

/**
 * Animates a vector by animating each component on its own with the float spec anims gives for
 * it; the whole animation lasts as long as its slowest component.
 */
public final class a_2 implements k1.q_2 {
    public final h1_2 anims;

    public a_2(h1_2 anims) {
        this.anims = anims;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long b(p_2 start, p_2 end, p_2 velocity) {
        // Starting at zero, a vector with no indices lasts zero; durations 300 and 500 give 500.
        long duration = 0L;
        for (int i = 0; i < start.b(); i++) {
            duration = Math.max(duration, anims.get(i).durationNanos(start.a(i), end.a(i), velocity.a(i)));
        }
        return duration;
    }

    @Override
    public p_2 d(long timeNanos, p_2 start, p_2 end, p_2 velocity) {
        // The value vector comes from start, but both velocity results come from velocity's
        // newVector.
        p_2 value = start.newVector();
        for (int i = 0; i < start.b(); i++) {
            value.set(i, anims.get(i).valueFromNanos(timeNanos, start.a(i), end.a(i), velocity.a(i)));
        }
        return value;
    }

    @Override
    public p_2 g(p_2 start, p_2 end, p_2 velocity) {
        p_2 endVelocity = velocity.newVector();
        for (int i = 0; i < start.b(); i++) {
            endVelocity.set(i, anims.get(i).endVelocity(start.a(i), end.a(i), velocity.a(i)));
        }
        return endVelocity;
    }

    @Override
    public p_2 m(long timeNanos, p_2 start, p_2 end, p_2 velocity) {
        p_2 current = velocity.newVector();
        for (int i = 0; i < start.b(); i++) {
            current.set(i, anims.get(i).velocityFromNanos(timeNanos, start.a(i), end.a(i), velocity.a(i)));
        }
        return current;
    }
}
