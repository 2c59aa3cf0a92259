package l5;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets. a reads them by type mask; b is the consumed value.
 */
public final class t1_2 {
    public static final t1_2 b = new t1_2(WindowInsetsCompat.CONSUMED);

    public final Impl a;

    public t1_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    /** Bottom system window inset. */
    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    /** Top system window inset. */
    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    public WindowInsetsCompat toCompat() {
        return a.insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t1_2 && ((t1_2) other).a.insets.equals(a.insets);
    }

    @Override
    public int hashCode() {
        return a.insets.hashCode();
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The insets of the types in mask, as left (a), top (b), right (c) and bottom (d). */
        public Edges g(int mask) {
            Insets value = insets.getInsets(mask);
            return new Edges(value.left, value.top, value.right, value.bottom);
        }

        /** True when the insets are consumed. */
        public boolean o() {
            return insets.isConsumed();
        }
    }

    /** Four edge sizes in pixels: left, top, right, bottom. */
    public static final class Edges {
        public final int a, b, c, d;

        public Edges(int a, int b, int c, int d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
