package di;

import android.content.Context;

/**
 * The application context, for the parts of the graph that read device data such as contacts.
 */
public final class DeviceContext {
    public final Context context;

    public DeviceContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
