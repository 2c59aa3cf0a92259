/*
 * A Handler bound to the given Looper that also serves as a MessageDispatcher, adding no behavior
 * of its own.
 */
package app.misc;

import android.os.Handler;
import android.os.Looper;

import dispatch.MessageDispatcher;

public final class MainHandler extends Handler implements MessageDispatcher {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
