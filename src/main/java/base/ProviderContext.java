package base;

import android.content.Context;

/** Where a location source provider runs: the app's context, for its permission checks. */
public final class ProviderContext {
    public final Context context;

    public ProviderContext(Context context) {
        this.context = context;
    }
}
