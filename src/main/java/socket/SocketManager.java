package socket;

import java.util.concurrent.atomic.AtomicReference;
import net.valsarex.Session;

/** Holds the socket session now open, if any; closing it drops its listener and ends it. */
public final class SocketManager {
    public final AtomicReference<Session> sessionRef = new AtomicReference<>();
}
