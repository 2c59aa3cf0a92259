package net.valsarex;

import app.geocoding.MessageRegistry;
import app.format.CardFormatter;
import callbacks.ValueCallback;
import encoding.MessageWriter;
import java.io.IOException;
import messaging.MessageHandler;
import protocol.Message;
import sync.SyncSession;
import websocket.ChallengeStateFactory;

/**
 * The protocol session of one connection to the server: it writes messages to its current
 * websocket, one frame each, hands every message that arrives to its handler, and keeps the times
 * PeerConnection's idle check reads. The socket callbacks (see SwitchCallable) decode the frames
 * with messageFactory and call onBinary while handling is set.
 */
public final class Session {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    public final CardFormatter logger = CardFormatter.forClass(Session.class);
    /** The connection attempt this session belongs to; null for a session outside a pool. */
    public final PeerConnection peer;
    public final MessageRegistry messageFactory;
    public final String url;
    public final ValueCallback config;
    public volatile ChallengeStateFactory socket;
    public volatile int state = DISCONNECTED;
    /** Set by the socket callback while it hands a received frame to this session. */
    public volatile boolean handling;
    /** True while a received message is being handled: the connection is in use right now. */
    public volatile boolean busy;
    public volatile long lastReceivedTime = System.currentTimeMillis();
    /** Asks the idle check to keep this connection open when nothing is received. */
    public volatile boolean keepIdleConnection;
    public volatile MessageHandler handler;
    public volatile SessionListener listener;
    public volatile boolean ended;
    private boolean closePending;

    public Session() {
        this(null, null, null, null);
    }

    public Session(PeerConnection peer, MessageRegistry messageFactory, String url, ValueCallback config) {
        this.peer = peer;
        this.messageFactory = messageFactory;
        this.url = url;
        this.config = config;
    }

    public void setHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    /** Writes message to the current socket as one frame. Fails the session when writing fails. */
    public void send(Message message) {
        ChallengeStateFactory current = socket;
        if (current == null || state != CONNECTED) {
            logger.logWarning("Not connected, dropped " + message);
            return;
        }
        try {
            new MessageWriter(current.getConnection()).write(message);
        } catch (IOException | RuntimeException e) {
            logger.logError("Could not send " + message, e);
            fail();
        }
    }

    /** The protocol is binary: a text frame is a fault of the server and fails the session. */
    public void onText(String text) {
        lastReceivedTime = System.currentTimeMillis();
        throw new IllegalStateException("Unexpected text frame: " + text);
    }

    /** A decoded frame; null when its message id is unknown, which is skipped. */
    public void onBinary(Message message) {
        lastReceivedTime = System.currentTimeMillis();
        if (message == null) {
            return;
        }
        MessageHandler current = handler;
        if (current == null) {
            logger.logWarning("No handler yet, dropped " + message);
            return;
        }
        busy = true;
        current.onMessage(message);
    }

    /** Ends the handling of a frame; a close asked for meanwhile happens now. */
    public void endHandling() {
        handling = false;
        busy = false;
        boolean closeNow;
        synchronized (this) {
            closeNow = closePending;
            closePending = false;
        }
        if (closeNow) {
            close();
        }
    }

    /** After an error the connection can't be trusted: it is closed with its attempt. */
    public void fail() {
        logger.logWarning("Session to " + url + " failed.");
        close();
        if (peer != null) {
            peer.close();
        }
    }

    /** Closes the socket that reported an error, if it is still this session's socket. */
    public void closeCurrent(ChallengeStateFactory adapter) {
        if (adapter == socket) {
            adapter.close();
        }
    }

    /**
     * The socket is gone: the session is disconnected and its attempt is over. So is it when the
     * socket failed before it opened (a server that can't be reached).
     */
    public void disconnect(ChallengeStateFactory adapter) {
        if (adapter != socket) {
            if (socket == null && state == CONNECTING && peer != null) {
                state = DISCONNECTED;
                peer.close();
            }
            return;
        }
        socket = null;
        state = DISCONNECTED;
        SessionListener current = listener;
        if (current != null) {
            current.onDisconnected();
        }
        if (peer != null) {
            peer.close();
        }
    }

    /** Closes the socket. During the handling of a frame the close waits for endHandling. */
    public void close() {
        synchronized (this) {
            if (handling) {
                closePending = true;
                return;
            }
        }
        ChallengeStateFactory current = socket;
        socket = null;
        state = DISCONNECTED;
        if (current != null) {
            current.close();
        }
    }

    /**
     * Moves this session along with a websocket opened for it (SocketHolder.open): CONNECTED on
     * that socket once it is open, and its attempt's idle check started; disconnected when it closes.
     */
    public SyncSession.StateListener socketStateListener() {
        return new SyncSession.StateListener() {
            private ChallengeStateFactory adapter;

            @Override
            public void onConnected(SyncSession syncSession) {
                adapter = (ChallengeStateFactory) syncSession.currentSocket;
                socket = adapter;
                state = CONNECTED;
                // From now on the attempt pings when idle and closes when no answer comes.
                if (peer != null) {
                    peer.scheduleIdleCheck();
                }
            }

            @Override
            public void onClosed(SyncSession syncSession) {
                if (adapter != null) {
                    disconnect(adapter);
                }
            }
        };
    }

    /** Closes for good: nothing more is handled or sent. */
    public void end() {
        ended = true;
        handler = null;
        close();
    }
}
