package sync

import app.format.CardFormatter
import endpoints.ResolvedEndpoint
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Watches the connection of one session to one resolved endpoint: it logs the steps, remembers the
 * endpoints the app got connected to, and posts the transport events.
 */
class ConnectionMonitor(@JvmField val endpoint: ResolvedEndpoint, @JvmField val log: Log) {

    /** The log of the connection steps, shared by the monitors of one connection manager. */
    class Log {
        @JvmField
        val logger: CardFormatter = CardFormatter.forClass(ConnectionMonitor::class.java)

        /** The endpoints a transport was established to, in order. */
        @JvmField
        val connectedEndpoints = ArrayList<ResolvedEndpoint>()
    }

    /** Where the transport events go. */
    class Events {
        @JvmField
        val subject: PublishSubject<Any> = PublishSubject.create()

        fun post(event: Any) = subject.onNext(event)
    }

    @JvmField
    val events = Events()

    /** The session watched; its events only are handled. */
    @JvmField
    var session: SyncSession? = null

    /** Whether event of session is one to handle: it comes from the session this monitor watches. */
    fun shouldHandle(event: String, session: SyncSession): Boolean {
        if (session !== this.session) {
            log.logger.debug("Ignored {} of another session.", event)
            return false
        }
        return true
    }
}
