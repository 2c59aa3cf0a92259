package ow;

/** Makes replay buffers (z60.e1_2); kind 9 buffers keep only the latest item. */
public final class f_2 implements z60.e1_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public z60.h1_2 call() {
        if (kind != 9) {
            throw new IllegalStateException("Unknown buffer kind " + kind);
        }
        return new z60.k1_2(1);
    }
}
