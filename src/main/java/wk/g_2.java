package wk;

import java.util.LinkedHashSet;

/** How a set changes into another: b holds the elements only the new set has, c those only the old one has. */
public final class g_2 {
    public final LinkedHashSet b;
    public final LinkedHashSet c;

    public g_2(LinkedHashSet b, LinkedHashSet c) {
        this.b = b;
        this.c = c;
    }
}
