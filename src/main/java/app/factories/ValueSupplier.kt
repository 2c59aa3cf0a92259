/*
 * Supplies one of 30 values through java.util.function.Supplier, picked by the kind fixed at
 * construction. get() matches kind against 0 to 28, and every other number, negatives included,
 * falls back to an image-from-camera event. Most branches build a fresh object on each call, so a
 * caller that wants one shared instance must keep the result itself. Kinds 2 and 13 read the clock
 * and the default time zone at call time, kind 6 reads EmptyConfig.instance, and kind 7 yields
 * null. The four lookup-table kinds rebuild their HashMap from the enum's values() on every call.
 */
package app.factories

import android.os.Looper
import android.os.SystemClock

import app.cache.MemoryCache
import app.config.EmptyConfig
import app.dispatch6.MultiCallback
import app.errors.ErrorCode
import app.event.DocumentEvent
import app.event.DocumentWrapperTwoEvent
import app.event.PasswordMergeEvent
import app.event.ProfileWrapperEvent
import app.event.TermsEvent
import app.event.TripRatingEvent
import app.formatters.ValueFormatter
import app.holders.ValueHolder
import app.images.ImageSource
import app.logging.LogTarget
import app.mapping.IdentityMapping
import app.listeners.ListenerRegistry
import app.misc.MainHandler
import app.misc.TaskScheduler
import app.navigation.NavigationStack
import app.payment3.Rx
import app.providers.ProviderFunction
import app.registry.ServiceRegistry
import app.requests.RequestCode
import app.states.CodedState
import app.sources.CallbackSource
import app.statuses.StatusCode
import app.streams.EventStream
import app.transforms.Transform
import app.ui.actions.ApprovalAction
import app.ui.actions.EditEvent

import java.util.HashMap
import java.util.TimeZone
import java.util.function.Supplier

class ValueSupplier(
    val kind: Int,
) : Supplier<Any?> {

    /**
     * The LogTarget argument is dropped; only kind decides what get() returns.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(target: LogTarget?, kind: Int) : this(kind)

    override fun get(): Any? {
        return when (kind) {
            // Kinds 0 and 1 differ only in the Boolean passed to EditEvent: false here, true for
            // kind 1.
            0 -> {
                DocumentWrapperTwoEvent(
                    DocumentEvent.CUSTOM,
                    EditEvent(
                        ApprovalAction.CONFIRM_APPROVAL_REQUIRED,
                        false,
                    ),
                )
            }

            1 -> {
                DocumentWrapperTwoEvent(
                    DocumentEvent.CUSTOM,
                    EditEvent(
                        ApprovalAction.CONFIRM_APPROVAL_REQUIRED,
                        true,
                    ),
                )
            }

            2 -> {
                // Milliseconds since boot, counting deep sleep, boxed as a Long and read again on
                // every get() call.
                SystemClock.elapsedRealtime()
            }

            3 -> {
                ServiceRegistry()
            }

            4 -> {
                ValueHolder(
                    ProviderFunction(29),
                )
            }

            5 -> {
                NavigationStack()
            }

            6 -> {
                // Read from EmptyConfig.instance rather than constructed here, unlike the
                // neighbouring branches.
                EmptyConfig.instance
            }

            7 -> {
                // Callers of this kind must accept a null result.
                null
            }

            8 -> {
                MemoryCache()
            }

            9 -> {
                TaskScheduler()
            }

            10 -> {
                "android/driver"
            }

            11 -> {
                ValueFormatter(0)
            }

            12 -> {
                ListenerRegistry()
            }

            13 -> {
                // Read on every call, so a change to the JVM default zone shows up in later
                // results.
                TimeZone.getDefault().id
            }

            14 -> {
                // The declared EventStream type makes the compiler require that Rx.create returns
                // an EventStream before it is handed out as Any?.
                val stream: EventStream = Rx.create(
                    CallbackSource(
                        MultiCallback(23),
                        0,
                    ),
                )
                stream
            }

            15 -> {
                Transform(
                    IdentityMapping.instance,
                    1,
                )
            }

            16 -> {
                // Built over Looper.getMainLooper(), which is the same looper whichever thread
                // calls get().
                MainHandler(
                    Looper.getMainLooper(),
                )
            }

            17 -> {
                // Each RequestCode is keyed by its code converted with toInt(). If two constants
                // share a converted code, the later one in values() order replaces the earlier,
                // because put overwrites.
                HashMap<Int, RequestCode>().apply {
                    for (item in RequestCode.values()) {
                        put(
                            item.code.toInt(),
                            item,
                        )
                    }
                }
            }

            18 -> {
                // Same pattern as kind 17, applied to CodedState.
                HashMap<Int, CodedState>().apply {
                    for (item in CodedState.values()) {
                        put(
                            item.code.toInt(),
                            item,
                        )
                    }
                }
            }

            19 -> {
                TermsEvent(
                    PasswordMergeEvent.CALL_WARNING_ACCEPTED,
                    null,
                )
            }

            20 -> {
                // Kinds 20, 21, 22 and 24 are all built with the same EXIT arguments; only 19 and
                // 23 carry a different PasswordMergeEvent.
                TermsEvent(
                    PasswordMergeEvent.EXIT,
                    null,
                )
            }

            21 -> {
                TermsEvent(
                    PasswordMergeEvent.EXIT,
                    null,
                )
            }

            22 -> {
                TermsEvent(
                    PasswordMergeEvent.EXIT,
                    null,
                )
            }

            23 -> {
                TermsEvent(
                    PasswordMergeEvent.AGREE_TO_MERGE,
                    null,
                )
            }

            24 -> {
                TermsEvent(
                    PasswordMergeEvent.EXIT,
                    null,
                )
            }

            25 -> {
                ProfileWrapperEvent(
                    TripRatingEvent.SWITCH_OFF_DRIVE_ME_HOME,
                    null,
                )
            }

            26 -> {
                // Unlike kinds 17, 18 and 27, keys here are the raw code values with no toInt(). A
                // lookup key must therefore equal code under equals(), in type as well as value:
                // an Int 5 does not match a Long 5 key.
                HashMap<Any?, StatusCode>().apply {
                    for (item in StatusCode.values()) {
                        put(
                            item.code,
                            item,
                        )
                    }
                }
            }

            27 -> {
                // Same pattern as kind 17, applied to ErrorCode.
                HashMap<Int, ErrorCode>().apply {
                    for (item in ErrorCode.values()) {
                        put(
                            item.code.toInt(),
                            item,
                        )
                    }
                }
            }

            28 -> {
                DocumentWrapperTwoEvent(
                    DocumentEvent.SHOW_DOCUMENT_IMAGE,
                    null,
                )
            }

            else -> {
                // Reached by every kind outside 0 to 28, such as 29 or -1; an unknown kind raises
                // no error.
                DocumentWrapperTwoEvent(
                    DocumentEvent.OBTAIN_IMAGE,
                    ImageSource.CAMERA,
                )
            }
        }
    }
}
