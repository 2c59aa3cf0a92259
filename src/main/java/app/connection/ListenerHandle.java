package app.connection;

import android.os.Looper;

/**
 * A listener registered with a service, with the looper its calls are delivered on and the tag
 * that registration and removal both use to find it.
 */
public final class ListenerHandle {
    public final Looper looper;
    public final Object listener;
    public final String tag;

    public ListenerHandle(Looper looper, Object listener, String tag) {
        this.looper = looper;
        this.listener = listener;
        this.tag = tag;
    }
}
