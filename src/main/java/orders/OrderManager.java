package orders;

import app.network.ApiException;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import net.valsarex.Session;

import protocol.BackendError;
import protocol.Message;
import protocol.PingMessage;

/**
 * The app's request sender: it writes each request to the session of the active connection at
 * once and answers it with the server's reply. The protocol carries no request ids: the server
 * answers the requests of a connection one by one, in the order they arrive, so a message that
 * arrives belongs to the oldest request still waiting (a PingMessage only to a ping), unless it is
 * one of the server's pushes, which it sends between its answers: an offer or an order's event
 * answers nothing, and an order's update only a top-up (the state of its payment order). A
 * BackendError reply fails its request with an ApiException. The server's messages that answer no
 * request go to singleSource. A request the server leaves unanswered for TIMEOUT_SECONDS fails with
 * a TimeoutException, a request made while there is no connected session fails at once, and the
 * requests of a session that is gone fail with an IOException.
 */
public final class OrderManager {
    public static final long TIMEOUT_SECONDS = 30L;

    /** The server's messages that answer no request (its pushes), in order of arrival. */
    public final m70.h_2 singleSource = new m70.h_2();
    /** Gives the session of the active connection; null while there is none. */
    public final Supplier<Session> sessionSource;
    /** The requests sent and not yet answered, oldest first. */
    private final ArrayDeque<Pending> pending = new ArrayDeque<>();

    public OrderManager(Supplier<Session> sessionSource) {
        this.sessionSource = sessionSource;
    }

    /** Sends request now; the Single gives the server's reply. */
    public m60.t_2 send(Message request) {
        return m60.t_2.from(enqueue(request));
    }

    /** Sends request now; the Single gives the server's reply. */
    public m60.t_2 requestSingle(Message request) {
        return send(request);
    }

    /**
     * Sends a transfer request now; the Single gives the server's reply on the main thread, where
     * its caller (PaymentViewModel, first commit) updates and closes its page without observeOn.
     */
    public m60.t_2 submitTransfer(Message request) {
        return send(request).observeOn(app.delegate.TaskRunners.main);
    }

    /** Sends request now; the Maybe gives the server's reply, or completes empty when none comes. */
    public m60.h_2 requestMaybe(Message request) {
        return m60.h_2.from(enqueue(request).toMaybe().onErrorComplete(error -> error instanceof TimeoutException));
    }

    /** Takes every message the active session receives: a reply, or else a push. */
    public void onMessage(Message message) {
        Pending answered = null;
        List<Pending> lost;
        synchronized (pending) {
            lost = dropOtherSessions(sessionSource.get());
            Pending oldest = pending.peek();
            if (oldest != null && answers(message, oldest.request)) {
                answered = pending.poll();
            }
        }
        failLost(lost);
        if (answered == null) {
            singleSource.onNext(message);
        } else if (message instanceof BackendError) {
            answered.reply.onError(new ApiException((BackendError) message));
        } else {
            answered.reply.onSuccess(message);
        }
    }

    /**
     * Whether message can be the answer to request: a ping answers only a ping and an order's update
     * with no status (the top-up's payment order) only a top-up; an offer or an order's event answers
     * nothing (the server only pushes them, as it pushes a trip's updates).
     */
    private static boolean answers(Message message, Message request) {
        if (message instanceof PingMessage) {
            return request instanceof PingMessage;
        }
        if (message instanceof app.api.OrderUpdate) {
            return request instanceof app.api.TopUpRequest && ((app.api.OrderUpdate) message).status == null;
        }
        return !(message instanceof app.api.OrderOffer || message instanceof api.OrderEvent);
    }

    /** Queue and wire keep the same order: the request is queued and written under one lock. */
    private SingleSubject<Object> enqueue(Message request) {
        SingleSubject<Object> reply = SingleSubject.create();
        List<Pending> lost;
        boolean sent = false;
        synchronized (pending) {
            Session session = sessionSource.get();
            lost = dropOtherSessions(session);
            if (session != null && session.state == Session.CONNECTED) {
                Pending entry = new Pending(request, session, reply);
                pending.add(entry);
                session.send(request);
                Schedulers.computation().scheduleDirect(() -> expire(entry), TIMEOUT_SECONDS, TimeUnit.SECONDS);
                sent = true;
            }
        }
        failLost(lost);
        if (!sent) {
            reply.onError(new IOException("Not connected, not sent: " + request));
        }
        return reply;
    }

    private void expire(Pending entry) {
        boolean removed;
        synchronized (pending) {
            removed = pending.remove(entry);
        }
        if (removed) {
            entry.reply.onError(new TimeoutException("No reply in " + TIMEOUT_SECONDS + " s to " + entry.request));
        }
    }

    /** Takes the requests of sessions other than current out of the queue; call under the lock. */
    private List<Pending> dropOtherSessions(Session current) {
        List<Pending> lost = new ArrayList<>();
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending entry = it.next();
            if (entry.session != current) {
                it.remove();
                lost.add(entry);
            }
        }
        return lost;
    }

    private static void failLost(List<Pending> lost) {
        for (Pending entry : lost) {
            entry.reply.onError(new IOException("Connection lost before the reply to " + entry.request));
        }
    }

    /** One request waiting for its reply. */
    private static final class Pending {
        final Message request;
        final Session session;
        final SingleSubject<Object> reply;

        Pending(Message request, Session session, SingleSubject<Object> reply) {
            this.request = request;
            this.session = session;
            this.reply = reply;
        }
    }
}
