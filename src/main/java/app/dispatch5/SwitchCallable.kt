/*
 * Routes socket callbacks and a few UI and event tasks through one callable keyed by an opcode.
 * Opcodes 2 and 3 pass text or binary frames from a SocketListener's adapter to its Session.
 * Opcode 4 handles a connection error according to the adapter's state, and opcode 5 runs a
 * function while reporting anything it throws. The other branches build a fill Paint from theme
 * colors, forward an ActionResult, pass an Event to an optional Consumer, or create a
 * DimensResolver.
 */
package app.dispatch5

import app.dialog.ActionResult
import android.content.Context
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResultsPresenter
import app.format.CardFormatter
import app.theme.ThemeColors
import app.ui.colors.StateNames
import app.ui.dimens.DimensResolver
import snapping.SnapAnchor as DimensSpec
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import app.bus.Event
import java.io.ByteArrayInputStream
import java.util.function.Consumer
import messages.WrappedMessage
import net.valsarex.Session
import protocol.Message
import protocol.MessageReader
import websocket.SocketListener
import websocket.SocketState

/**
 * Runs one of several unrelated actions chosen by opcode. Each branch casts target and argument to
 * its own types, so a mismatched pair throws ClassCastException. Any opcode not listed takes the
 * last branch.
 */
class SwitchCallable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any {
    /**
     * Socket, callback, result and event branches return Unit, opcode 11 returns the Paint it
     * builds, and the fallback returns the DimensResolver.
     */
    @Suppress("UNCHECKED_CAST") override fun invoke(): Any {
        return when (opcode) {


            2 -> {
                val target = target as SocketListener
                val text = argument as String
                val adapter = target.socketAdapter
                // A closed adapter makes the whole branch a no-op that returns Unit.
                if (!adapter.closed) {
                    val met = adapter.session as Session
                    val peer = met.peer
                    // The peer is notified before the connection check, so it is notified even
                    // when the frame is then rejected.
                    peer?.onVerified(met)

                    val currentSocket = met.socket
                    // The frame is handled only when the session's current socket is this exact
                    // adapter instance and its state equals 2. Otherwise the built exception is
                    // reported to the session logger and then thrown out of invoke, so onText is
                    // never reached.
                    if (currentSocket !== adapter || met.state != 2) {
                        throw IllegalStateException(
                            y.u_2.f(
                                y.u_2.h(
                                    "Skipped text message cause socket is not connected, onDataReceived(",
                                    adapter.toString(),
                                    "), currentSocket=",
                                    met.socket.toString(),
                                    ", currentState=",
                                ),
                                StateNames.nameOf(met.state),
                                ", text=",
                                text,
                            ),
                        ).also { met.logger.reportError(it) }
                    }
                    // The handling flag is raised before the callback, and endHandling runs in
                    // finally whether onText returns or throws. A failing handler is reported,
                    // wrapped together with the text, and the session is failed instead of the
                    // error being rethrown.
                    try {
                        met.handling = true
                        met.onText(text)
                    } catch (e: Throwable) {
                        met.logger.reportError(RuntimeException("Error while handling text message: $text.", e))
                        met.fail()
                    } finally {
                        met.endHandling()
                    }
                }
                Unit
            }

            3 -> {
                val target = target as SocketListener
                val data = argument as okio.ByteString
                val adapter = target.socketAdapter
                if (!adapter.closed) {
                    val met = adapter.session as Session
                    // The ByteString is copied into an array and read through a stream so
                    // MessageReader can decode it with the session's messageFactory.
                    val dataBuffer = data.toByteArray()
                    val inputStream = ByteArrayInputStream(dataBuffer)
                    val peer = met.peer
                    peer?.onVerified(met)

                    val messageFactory = met.messageFactory
                    val message: Message? =
                        try {
                            // Decoding happens before the connection check. A missing factory or a
                            // read error therefore logs, fails the session and leaves invoke early
                            // through return Unit, without reaching the state check or onBinary.
                            if (messageFactory == null) {
                                throw RuntimeException("WebSocket data is received from connection without MessageFactory specified.")
                            }
                            MessageReader(inputStream).read(messageFactory)?.let {
                                // A decoded message with id 2010 is replaced by the inner message
                                // of its WrappedMessage. A null result from read stays null and is
                                // passed to onBinary as null.
                                if (it.id == 2010) (it as WrappedMessage).message else it
                            }
                        } catch (e: Throwable) {
                            met.logger.logError("Error while reading input stream for decoding.", e)
                            met.fail()
                            return Unit
                        }

                    // This is the same adapter-and-state check as the text branch, applied after
                    // decoding so the rejection text can include the decoded message.
                    val currentSocket = met.socket
                    if (currentSocket !== adapter || met.state != 2) {
                        throw IllegalStateException(
                            y.u_2.f(
                                y.u_2.h(
                                    "Skipped binary message cause socket is not connected, onDataReceived(",
                                    adapter.toString(),
                                    "), currentSocket=",
                                    met.socket.toString(),
                                    ", currentState=",
                                ),
                                StateNames.nameOf(met.state),
                                ", message=",
                                message.toString(),
                            ),
                        ).also { met.logger.reportError(it) }
                    }
                    try {
                        met.handling = true
                        met.onBinary(message)
                    } catch (e: Throwable) {
                        met.logger.reportError(RuntimeException("Error while handling binary message: $message.", e))
                        met.fail()
                    } finally {
                        met.endHandling()
                    }
                }
                Unit
            }

            4 -> {
                val target = target as SocketListener
                val error = argument as Exception
                val adapter = target.socketAdapter
                val adapterLogger = adapter.logger as CardFormatter
                adapterLogger.logWarning("Error on connection: $error.")

                val met = adapter.session as Session
                // The ordinal of the adapter state picks the handling. Ordinal 0 only disconnects,
                // 1 closes the current connection and then disconnects, and 2 only reports the
                // error. Any other ordinal throws before the state is updated.
                when ((adapter.state as SocketState).ordinal) {
                    0 -> {
                        met.disconnect(adapter)
                    }

                    1 -> {
                        met.closeCurrent(adapter)
                        met.disconnect(adapter)
                    }

                    2 -> {
                        adapterLogger.reportError(error)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // This line is reached only for ordinals 0 to 2, so any handled error leaves the
                // adapter marked DISCONNECTED.
                adapter.state = SocketState.DISCONNECTED
                Unit
            }

            5 -> {
                val target = target as Function0<*>
                val captured_argument = argument as SocketListener
                // Anything the wrapped function throws is reported through the listener's lazily
                // obtained adapter and not rethrown, so the branch returns Unit unless the
                // reporting call itself throws.
                try {
                    target.invoke()
                } catch (throwable: Throwable) {
                    (captured_argument.socketAdapterLazy.value
                            as CardFormatter).reportError(throwable)
                }
                Unit
            }






            11 -> {
                val target = target as ImageViewWithIndicator
                val arg0 = argument as Context
                // Builds a new filled Paint whose color is entry 1 of the primary colors resolved
                // for the given context.
                Paint().apply {
                    color = ThemeColors.defaultFactory.getColors(arg0).getPrimaryColors().colorAt(1)
                    style = Paint.Style.FILL
                }
            }




            15 -> {
                val target = target as ResultsPresenter
                val arg0 = argument as ActionResult
                target.onResult(arg0)
                Unit
            }





            20 -> {
                val target = target as Consumer<Event>?
                val arg0 = argument as Event
                // A null consumer drops the event silently.
                if (target != null) target.accept(arg0)
                Unit
            }

            else -> {
                // Every opcode not listed above lands here and returns a DimensResolver built from
                // the RecyclerView's context and the given spec.
                val target = target as RecyclerView
                val arg0 = argument as DimensSpec
                val context = target.context
                DimensResolver(context, arg0)
            }
        }
    }
}
