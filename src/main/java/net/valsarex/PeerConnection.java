/*
 * Represents one attempt to reach an endpoint on behalf of a ConnectionPool2. The constructor
 * builds a Session and a Jitter from the endpoint's options, connect opens the websocket, and
 * onVerified and close report the outcome to the pool. The first verified attempt becomes the
 * pool's active connection and closes the other attempts in pool.connections, while an attempt
 * verified later closes itself. scheduleIdleCheck keeps re-arming a scheduled task, sends one ping
 * once the deadline has passed, and then closes the connection unless the session asks to keep it
 * idle.
 */
package net.valsarex;

import app.api.HandlerRegistry;
import app.exceptions.VariantException;
import app.money.StringTrimmer;

import callbacks.ValueCallback;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.y9_2;

import driver.bubble.OfferPostAction;

import endpoints.Endpoint;

import handles.TaskHandle;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import app.format.CardFormatter;

import messaging.MessageHandler;

import options.ConnectionOptions;

import parsing.ParseSupport;
import parsing.ParsedValue;

import protocol.PingMessage;

import request.NetworkRequest;

import scheduling.TaskScheduler;

import settings.Settings2;

import timing.Jitter;

import websocket.SocketHolder;

public final class PeerConnection implements Connection {
    /**
     * Milliseconds of silence allowed before an idle connection is closed. The idle check fires
     * KEEP_ALIVE_PERIOD earlier than this, which leaves room for one ping and one confirming pass.
     */
    public static final long IDLE_TIMEOUT = 30 * 1000L;
    /**
     * Read from Settings2.DEFAULT when the class initializes. It is used as the lead time before
     * the ping, as the wait after the ping, and as the re-check interval for kept idle
     * connections.
     */
    public static final long KEEP_ALIVE_PERIOD = Settings2.DEFAULT.keepAlivePeriod;

    public final CardFormatter logger = CardFormatter.forClass(PeerConnection.class);
    public final Session session;
    public final SocketHolder context;
    public final TaskScheduler scheduler;
    public final Endpoint endpoint;
    public final ConnectionPool2 pool;
    /**
     * Supplies the random offset that is added to the idle deadline. Its range is the options'
     * jitterRange, or 0 when the endpoint has no options.
     */
    public final Jitter backoff;
    /**
     * Read without a lock by isCurrent and scheduleIdleCheck. It is written only in close, under
     * the instance lock.
     */
    public volatile boolean closed;
    /**
     * The most recently scheduled idle check. Each scheduleIdleCheck pass that schedules replaces
     * it, and close passes it to i0_2.b.
     */
    public TaskHandle idleTask;
    /** The opening of the websocket, from connect. */
    public io.reactivex.rxjava3.disposables.Disposable openTask;
    /**
     * The activity time seen by the previous scheduleIdleCheck pass. A different value clears
     * idlePending, so traffic after a ping restarts the confirmation.
     */
    public long lastActivity;
    /**
     * True after a ping has been sent, while the next pass has not yet confirmed that nothing
     * arrived since.
     */
    public boolean idlePending;
    /**
     * Makes onVerified notify the pool only the first time it accepts a session.
     */
    public boolean verified;

    /**
     * The raw config is parsed only when StringTrimmer.trimToNull returns non-null. A parse
     * failure is logged and the session gets a null config, so it never stops construction. The
     * Session receives this before context, scheduler, endpoint, pool and backoff are assigned, so
     * it must not use them while it is being built.
     */
    public PeerConnection(final SocketHolder context, final HandlerRegistry registry, final TaskScheduler scheduler, final Endpoint ep, final ConnectionPool2 pool) {
        final String url = ep.server.address.url;
        final ConnectionOptions optional = ep.options;
        ValueCallback config = null;
        if (optional != null) {
            final var rawConfig = optional.rawConfig;
            // read only so that ParseSupport gets initialized
            final CardFormatter parseLogger = ParseSupport.logger;
            final String cfgString = StringTrimmer.trimToNull(rawConfig);
            if (cfgString != null) {
                try {
                    final ParsedValue cfg = y9_2.a(cfgString);
                    config = new ValueCallback(cfg, 24);
                } catch (Throwable e) {
                    ParseSupport.logger.error(e);
                }
            }
        }
        session = new Session(this, registry, url, config);
        this.context = context;
        this.scheduler = scheduler;
        endpoint = ep;
        this.pool = pool;
        final long backoffTime = optional != null ? optional.jitterRange : 0;
        backoff = new Jitter(backoffTime);
    }

    /**
     * Used by onVerified to accept an event only from this connection's own session, and only
     * while the connection is open. In every other case the calling session is closed and false is
     * returned. A foreign session is logged as a warning first, while a closed connection is
     * rejected without a log line.
     */
    public final boolean isCurrent(final String event, final Session session) {
        if (this.session != session) {
            logger.warn("{} event received from connection {} while caller is for another connection {}.", event, session, this.session);
            session.close(); // close the unwanted connection
            return false;
        }
        if (closed) {
            session.close();
            return false;
        }
        return true;
    }

    /**
     * Opens the websocket of the endpoint for this attempt's session (SocketHolder.open). The
     * session is CONNECTED once the websocket is open, and the server's first frame verifies it
     * (onVerified). A websocket that can't be opened closes the attempt.
     */
    public final void connect() {
        logger.info("Connecting to {}.", endpoint.displayName());
        // The state is set before the open call, so it reads CONNECTING by the time the listener
        // passed to open is handed to the socket.
        session.state = Session.CONNECTING;
        // The returned Disposable is kept in openTask. The success consumer is empty, so state
        // changes after opening arrive through session.socketStateListener().
        openTask = context.open(new NetworkRequest(endpoint), session, session.socketStateListener()).rx().subscribe(
                socket -> { },
                error -> {
                    logger.warn("Could not connect to {}: {}.", endpoint.displayName(), error);
                    close();
                });
    }

    /**
     * Tears down this attempt and tells the pool why. Under the instance lock the first block
     * marks the attempt closed, passes idleTask on and closes the session, so a second call
     * returns at once and the pool hears about each attempt once. Under the pool lock the attempt
     * is removed, and the pool state picks the report: lost connection and communication for the
     * active connection, onDisconnected for other connections once communication is established,
     * and onConnectFailed while connecting. Any other case reports onDisconnected, and onAllClosed
     * follows when no connection remains.
     */
    public final void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            i0_2.b(idleTask);
            session.close();
        }
        // The pool lock is taken only after the instance lock is released. When onVerified calls
        // close, the pool lock is already held, which Java's reentrant monitors allow.
        final ConnectionPool2 pool = this.pool;
        synchronized (pool) {
            final Endpoint endpoint = this.endpoint;
            pool.connections.remove(this);
            final String name = endpoint.displayName();
            if (pool.established) {
                // Only the winning connection clears established and activeConnection. Closing a
                // losing connection leaves communication up.
                if (this == pool.activeConnection) {
                    pool.logger.info("Closed connection to {}, reason: Lost Connection.", name);
                    pool.established = false;
                    pool.activeConnection = null;
                    pool.listener.onConnectionLost(endpoint);
                    pool.listener.onCommunicationLost();
                } else {
                    pool.logger.info("Closed connection to {}, reason: Communication already established.", name);
                    pool.listener.onDisconnected(endpoint);
                }
            } else if (pool.connecting) {
                pool.logger.info("Closed connection to {}, reason: Cannot connect.", name);
                pool.listener.onConnectFailed(endpoint);
            } else {
                pool.logger.info("Closed connection to {}, reason: Communication stopped.", name);
                pool.listener.onDisconnected(endpoint);
            }
            if (pool.connections.isEmpty()) {
                pool.listener.onAllClosed();
            }
        }
    }

    /**
     * Takes the session that reported the server's first frame. For an accepted session the first
     * call sets verified and calls pool.listener.onVerified, and later calls do nothing. If the
     * pool has no established communication yet, this attempt wins. Otherwise an error is logged
     * and this attempt closes, which takes close's "already established" branch and reports
     * onDisconnected.
     */
    public final void onVerified(final Session session) {
        if (!isCurrent("onVerified", session)) {
            return;
        }
        if (!verified) {
            verified = true;
            final ConnectionPool2 pool = this.pool;
            synchronized (pool) {
                final Endpoint endpoint = this.endpoint;
                final String name = endpoint.displayName();
                pool.logger.debug("Verified connection to {}.", new Object[] {name});
                pool.listener.onVerified(endpoint);
                if (!pool.established) {
                    pool.logger.info("Successfully established communication to {}.", name);
                    // established and activeConnection are set before the others are closed. Each
                    // loser's close therefore sees an established pool with a different active
                    // connection and reports onDisconnected instead of onConnectFailed.
                    pool.established = true;
                    pool.activeConnection = this;
                    synchronized (pool) {
                        // the first verified connection wins, all others are closed
                        for (final Connection other : new ArrayList<Connection>(pool.connections)) {
                            if (other != this) {
                                ((PeerConnection) other).close();
                            }
                        }
                    }
                    // The handler is set only after the losing attempts are closed, and before the
                    // listener hears that communication is established.
                    final MessageHandler handler = (MessageHandler) pool.handlerProvider.get();
                    this.session.setHandler(handler);
                    pool.listener.onCommunicationEstablished(endpoint);
                } else {
                    pool.logger.error(new VariantException("Interrupt verified connection to " + name
                            + ", because this connection started after communication established.", 19, '\0'));
                    close();
                }
            }
        }
    }

    /**
     * Decides what a check at this moment does and schedules an OfferPostAction for this
     * connection when it needs another check. The deadline is the activity time + IDLE_TIMEOUT -
     * KEEP_ALIVE_PERIOD + jitter offset. Example with a period of 10000 ms and offset 0, after a
     * last receive at t=0: the deadline is 20000, so a check at 5000 reschedules in 15000 ms. The
     * check at 20000 pings and re-checks at 30000, and it closes then if lastActivity is still 0.
     */
    public final void scheduleIdleCheck() {
        if (closed) {
            return;
        }
        // While the session is busy, the current time counts as activity, so the deadline moves
        // forward on every pass.
        long lastActivity = session.busy ? System.currentTimeMillis() : session.lastReceivedTime;
        if (this.lastActivity != lastActivity) {
            this.lastActivity = lastActivity;
            idlePending = false;
        }

        final long expectedCloseTime = lastActivity + IDLE_TIMEOUT - KEEP_ALIVE_PERIOD + backoff.offset;
        final long now = System.currentTimeMillis();
        if (now < expectedCloseTime) { // new events happened
            idleTask = scheduler.schedule(
                    new OfferPostAction(this, 26), expectedCloseTime - now, TimeUnit.MILLISECONDS);
            // This branch also clears idlePending without new activity, for example when a newly
            // drawn offset pushes the deadline past now.
            idlePending = false;
        } else if (idlePending) { // confirmed idle
            if (session.keepIdleConnection) {
                // schedule next idle check after idle timeout for keepIdleConnection request
                logger.info("Connection has been idle for {} ms. Keeping the idle connection to {} because of keepIdleConnection request.", now - lastActivity, endpoint.displayName());
                // Waits until the next whole multiple of KEEP_ALIVE_PERIOD after the deadline.
                // With a period of 10000, a pass 23000 ms past the deadline waits 10000 - 3000 =
                // 7000 ms. idlePending stays true, so each later quiet pass comes back to this
                // branch.
                final var idleTimeoutLeft = KEEP_ALIVE_PERIOD - (now - expectedCloseTime) % KEEP_ALIVE_PERIOD;
                idleTask = scheduler.schedule(
                        new OfferPostAction(this, 26), idleTimeoutLeft, TimeUnit.MILLISECONDS);
            } else {
                logger.info("Connection has been idle for {} ms. Closing the idle connection to {}.", now - lastActivity, endpoint.displayName());
                close();
                idlePending = false;
            }
        } else { // confirm idle
            // On the first pass past the deadline only a ping is sent. The connection can
            // therefore close no sooner than one KEEP_ALIVE_PERIOD later.
            session.send(new PingMessage(System.currentTimeMillis()));
            // pick a new random offset within [-range, range]
            final Jitter jitter = backoff;
            final int range = jitter.range;
            if (range == 0) {
                jitter.offset = 0;
            } else {
                // With a range of 5, nextInt(11) gives 0 to 10, and subtracting 5 gives an offset
                // from -5 to 5.
                jitter.offset = ((ThreadLocalRandom) jitter.random).nextInt(range * 2 + 1) - range;
            }
            idlePending = true;
            idleTask = scheduler.schedule(
                    new OfferPostAction(this, 26), KEEP_ALIVE_PERIOD, TimeUnit.MILLISECONDS);
        }
    }
}
