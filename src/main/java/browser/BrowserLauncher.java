package browser;

import android.content.Context;

/** Opens web links in the browser; context is where the browser intent starts. */
public final class BrowserLauncher {
    public final Context context;

    public BrowserLauncher(Context context) {
        this.context = context;
    }
}
