package core;

import android.content.Context;

/**
 * Gives the context through which screens reach the system clipboard.
 */
public final class ClipboardHelper {
    public final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }
}
