/*
 * Runs one socket lifecycle step chosen by type: any unlisted type opens, 1 marks the socket
 * connected, 2 handles its close, and 0 closes the adapter. Before acting, each step except 0
 * checks the adapter's SocketState and throws IllegalStateException when the step comes out of
 * order, so a socket moves DISCONNECTED, then CONNECTING, then CONNECTED. The open and connected
 * steps also move the adapter's SyncSession through the matching SessionState, and only the socket
 * the session holds as currentSocket may do so. When the session does not match, the error is
 * reported to the session's errorReporter and then thrown.
 */
package websocket

import events.TransportConnectedEvent
import sync.SessionState
import sync.SyncSession

/**
 * type is fixed at construction and selects the branch every invoke runs; 0, 1 and 2 have their
 * own branches, and any other value takes the open branch.
 */
class SocketEventHandler(socketListener: SocketListener, private val type: Int) : () -> Unit {

    private val listener = socketListener

    override fun invoke() {
        when (type) {
            1 -> {
                val adapter = listener.socketAdapter
                // Only CONNECTING may move on to CONNECTED; the cast assumes the adapter's state
                // is a SocketState.
                when (adapter.state as SocketState) {
                    SocketState.CONNECTING -> Unit
                    SocketState.CONNECTED -> throw IllegalStateException("Wrong call onConnected when already connected.")
                    SocketState.DISCONNECTED -> throw IllegalStateException("Wrong call onConnected when disconnected.")
                }
                // The adapter is marked CONNECTED before the session is checked, so it stays
                // CONNECTED even when the check below fails and throws.
                adapter.state = SocketState.CONNECTED
                val session = adapter.callback as SyncSession
                session.lastActivityTime = System.currentTimeMillis()
                val currentSocket = session.currentSocket
                // The identity check requires the session to still own this very adapter and to be
                // in CONNECTING, which the open branch sets; any other socket falls through to the
                // error.
                if (currentSocket != null && currentSocket === adapter && session.state == SessionState.CONNECTING) {
                    // The state change and the listener's onConnected run under the session's
                    // lock, so other code synchronizing on the session sees both together.
                    synchronized(session) {
                        session.state = SessionState.CONNECTED
                        session.stateListener?.onConnected(session)
                    }
                    val monitor = session.connectionMonitor
                    if (monitor != null && monitor.shouldHandle("onConnected", session)) {
                        val log = monitor.log
                        // Locking the log keeps the message, the posted event and the recorded
                        // endpoint together for other users of the same log.
                        synchronized(log) {
                            log.logger.info("Transport established to {}.", monitor.endpoint.describe())
                            monitor.events.post(TransportConnectedEvent(System.currentTimeMillis()))
                            log.connectedEndpoints.add(monitor.endpoint)
                        }
                    }
                    return
                }
                val error = IllegalStateException(
                    "Wrong socket call onConnected($adapter), currentSocket=${session.currentSocket} currentState=${session.state}"
                )
                session.errorReporter.report(error)
                throw error
            }
            2 -> {
                val adapter = listener.socketAdapter
                val session = adapter.callback as SyncSession
                when (adapter.state as SocketState) {
                    SocketState.CONNECTING -> throw IllegalStateException("Wrong call onClosed when already connecting.")
                    SocketState.CONNECTED -> Unit
                    SocketState.DISCONNECTED -> throw IllegalStateException("Wrong call onClosed when already disconnected.")
                }
                // A close is accepted only from CONNECTED; the session first drops the adapter and
                // is then told it closed.
                session.detachSocket(adapter)
                session.notifySocketClosed(adapter)
            }
            0 -> {
                // A requested close goes straight to the adapter with no state check.
                listener.socketAdapter.close()
            }
            else -> {
                val adapter = listener.socketAdapter
                when (adapter.state as SocketState) {
                    SocketState.CONNECTING -> throw IllegalStateException("Wrong call onOpen when already connecting.")
                    SocketState.CONNECTED -> throw IllegalStateException("Wrong call onOpen when already connected.")
                    SocketState.DISCONNECTED -> Unit
                }
                // Open is accepted only from DISCONNECTED. For example, a session with no
                // currentSocket and state DISCONNECTED takes this adapter and turns CONNECTING,
                // while a second adapter opening afterwards finds currentSocket set and reaches
                // the error below.
                adapter.state = SocketState.CONNECTING
                val session = adapter.callback as SyncSession
                session.lastActivityTime = System.currentTimeMillis()
                if (session.currentSocket == null && session.state == SessionState.DISCONNECTED) {
                    session.state = SessionState.CONNECTING
                    session.currentSocket = adapter
                    val monitor = session.connectionMonitor
                    if (monitor != null && monitor.shouldHandle("onOpen", session)) {
                        val log = monitor.log
                        synchronized(log) {
                            log.logger.info("Connection opened to {}.", monitor.endpoint.describe())
                        }
                    }
                    return
                }
                val error = IllegalStateException(
                    "Wrong socket call onOpen($adapter), currentSocket=${session.currentSocket} currentState=${session.state}"
                )
                // The error is reported before it is thrown, so the errorReporter sees it whatever
                // the caller does with the exception.
                session.errorReporter.report(error)
                throw error
            }
        }
    }
}
