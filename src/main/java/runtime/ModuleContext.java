package runtime;

import android.content.Context;

/**
 * The module the app graph is built in: the application's context.
 */
public final class ModuleContext {
    public final Context context;

    public ModuleContext(Context context) {
        this.context = context;
    }
}
