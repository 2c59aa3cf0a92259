package bd;

import android.content.Context;

/** Holds the app's context for the analytics service client made from it. */
public final class q4_2 {
    public final Context b;

    public q4_2(Context b) {
        this.b = b;
    }
}
