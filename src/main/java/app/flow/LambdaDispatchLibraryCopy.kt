/*
 * Library code that R8 had merged into app.flow.LambdaDispatch, kept here as it was written. Each
 * kindN is the body of caseId N of invoke:
 * 2 kotlinx-coroutines' Mutex unlock-on-cancellation lambda; 3, 7 and 12 Stripe's payment-page
 * starters (PaymentLauncher host or registered result launcher, relay starters); 4 Compose runtime's
 * SnapshotStateObserver read recording; 5 Firebase's heartbeat storage cleanup (date-stamped sets
 * and their count in a preferences store); 6 Stripe's collect-bank-account intent for the
 * financial-connections lite sheet; 8, 22 and 25 kotlinx-serialization's polymorphic and object
 * serializer descriptors and the JSON tree encoder's putElement; 18 Compose foundation's lazy-list
 * scroll delta handling; 19 and 20 Compose foundation's selection owner/node lambdas; 26 Stripe's
 * PaymentAuthWebViewActivity back handling.
 * The libraries on the class path run their own copies of this code. The app creates only caseId 24
 * (StateActivity) and, inside invoke, caseId 9, so nothing in the app reaches these bodies; they
 * fall to the else branch of invoke now. This file stays out of the build for good and need not
 * compile.
 */
package app.flow

import android.content.Intent
import builtins.SingletonSerializer
import builtins.StringElement
import checks.StateChecks
import com.google.android.gms.internal.mlkit_vision_face_bundled.o9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.y0_2
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import config.LaunchConfig
import connections.SheetLaunchArgs
import descriptors.ContextualKind
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import encoding.TreeEncoder
import factories.OwnerLambda
import hosts.LaunchHost
import hoststart.HostStarter
import launchers.HostLauncher
import launchers.LauncherFactory
import lazylist.ListLayout
import lazylist.ListScrollState
import locks.SuspendLock
import maps.IntValueMap
import observation.ObservationStore
import payments.PaymentLauncherProvider
import poly.BaseClassSerializer
import prefs.PreferenceEditor
import prefs.PreferenceKey
import providers.LazyProvider
import registry.RegistryStarter
import selection.SelectionNode
import selection.SelectionOwner
import stats.KeyedSetStore
import tree.JsonNode

/**
 * Releases the captured lock, passing null as the owner, and returns Unit; p1 is not read.
 */
fun LambdaDispatch.kind2(p1: Any?): Any? {
        val client = captured as SuspendLock
        client.unlock(null)
        return kotlin.Unit
}

/**
 * Wraps the LaunchHost given as p1 in a new HostLauncher; the captured factory is cast but not
 * otherwise used.
 */
fun LambdaDispatch.kind3(p1: Any?): Any? {
        val factory = captured as LauncherFactory
        val host = p1 as LaunchHost
        return HostLauncher(host)
}

/**
 * Records that the store's current scope read p1. The store's lock is held throughout, so the
 * current record, scope, token and read map are read and updated as one step.
 */
fun LambdaDispatch.kind4(p1: Any?): Any? {
        val store = captured as ObservationStore
        synchronized(store.lock) {
            // A current record and scope must already be set: if either is null, the not-null
            // assertion throws here.
            val record = store.currentRecord!!
            val key = record.currentScope!!
            val index = record.currentToken
            var holder = record.currentReads
            // The first read in a scope creates its IntValueMap and stores it both as the current
            // reads and in scopeMap under that scope, so later reads in the same scope reuse it.
            if (holder == null) {
                holder = IntValueMap()
                record.currentReads = holder
                record.scopeMap.set(key, holder)
            }
            record.recordRead(p1, index, key, holder)
        }
        return kotlin.Unit
}

/**
 * Trims every set-valued entry to the current stamp and rewrites the count. For example, with
 * three sets of which two hold the stamp, those two become one-element sets, the third key is
 * removed, and the count key stores 2.
 */
fun LambdaDispatch.kind5(p1: Any?): Any? {
        val store = captured as KeyedSetStore
        val values = p1 as PreferenceEditor
        val countKey = KeyedSetStore.countKey
        var count = 0L
        for (entry in values.asMap().entries) {
            if (entry.value is Set<*>) {
                val key = entry.key as PreferenceKey
                val set = entry.value as Set<*>
                val stamp = store.formatStamp(System.currentTimeMillis())
                if (set.contains(stamp)) {
                    val single = java.util.Set.of(stamp)
                    values.put(key, single)
                    count++
                } else {
                    values.remove(key)
                }
            }
        }
        // When no set is kept, the count key is removed rather than stored as zero.
        if (count == 0L) {
            values.remove(countKey)
        } else {
            values.put(countKey, count)
        }
        return null
}

/**
 * Builds an intent from the captured activity to the lite sheet activity, carrying the args from
 * p1 under the "FinancialConnectionsSheetActivityArgs" extra.
 */
fun LambdaDispatch.kind6(p1: Any?): Any? {
        val activity = captured as CollectBankAccountActivity
        val args = p1 as SheetLaunchArgs
        val intent = Intent(activity, FinancialConnectionsSheetLiteActivity::class.java)
        intent.addFlags(65536)
        intent.putExtra("FinancialConnectionsSheetActivityArgs", args)
        return intent
}

/**
 * Uses the provider's registered result launcher when there is one; only when it is null does it
 * start through the LaunchHost given in p1.
 */
fun LambdaDispatch.kind7(p1: Any?): Any? {
        val provider = captured as PaymentLauncherProvider
        val host = p1 as LaunchHost
        val existing = provider.resultLauncher
        return if (existing != null) RegistryStarter(existing) else HostStarter(host)
}

/**
 * Describes a polymorphic value with two elements: "type", a string, and "value", a contextual
 * descriptor named after the base class. For base class Shape the name is
 * "kotlinx.serialization.Polymorphic<Shape>". The serializer's annotations are then copied onto
 * the builder.
 */
fun LambdaDispatch.kind8(p1: Any?): Any? {
        val serializer = captured as BaseClassSerializer
        val builder = p1 as DescriptorBuilder
        y0_2.c(kotlin.jvm.internal.m0_2.a)
        DescriptorBuilder.addElement(builder, "type", StringElement.descriptor)
        DescriptorBuilder.addElement(builder, "value", o9_2.c(
            "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
            ContextualKind.instance,
            arrayOf<Descriptor>()
        ))
        builder.annotations = serializer.annotations
        return kotlin.Unit
}

/**
 * Reads the config from the lazy provider on each call; its result launcher is wrapped when
 * present, and otherwise the host from p1 is wrapped.
 */
fun LambdaDispatch.kind12(p1: Any?): Any? {
        val provider = captured as LazyProvider
        val host = p1 as LaunchHost
        val launcher = (provider.get() as LaunchConfig).resultLauncher
        return if (launcher != null) HostLauncher(launcher) else HostLauncher(host)
}

/**
 * Applies a drag of p1 and returns how much of it was consumed. The code works on the negated
 * value and negates the result back, so the returned amount has the same sign as p1.
 */
fun LambdaDispatch.kind18(p1: Any?): Any? {
        val controller = captured as ListScrollState
        var delta = -(p1 as Float)
        // When the list cannot scroll further in the delta's direction, the whole delta is refused
        // and 0 is returned.
        val negative = delta < 0f && !controller.canScrollForward()
        val positive = delta > 0f && !controller.canScrollBackward()
        if (negative || positive) {
            delta = 0f
        } else {
            // Leftover pending scroll above half a pixel at this point is an illegal state, and
            // StateChecks.illegalState is called.
            if (!(Math.abs(controller.pendingScroll) <= 0.5f)) {
                StateChecks.illegalState("entered drag with non-zero pending scroll")
            }
            controller.scrollStarted = true
            controller.pendingScroll += delta
            // A shift is tried only once the pending amount exceeds half a pixel, and it moves by
            // whole pixels: a pending 2.6 rounds to 3.
            if (Math.abs(controller.pendingScroll) > 0.5f) {
                val pending = controller.pendingScroll
                val round = Math.round(pending)
                var layout: ListLayout? = null
                // The shifted layout is kept only if the current layout could be shifted and, when
                // an approach layout exists, that one could be shifted too; otherwise layout stays
                // null.
                val shifted = (controller.layoutState.value as ListLayout).shiftedBy(round, !controller.lookaheadDone)
                if (shifted != null) {
                    val approach = controller.approachLayout
                    if (approach != null) {
                        val approachShifted = approach.shiftedBy(round, true)
                        if (approachShifted != null) {
                            controller.approachLayout = approachShifted
                            layout = shifted
                        }
                    } else {
                        layout = shifted
                    }
                }
                // If an in-place shift worked, the layout is applied and invalidator is set;
                // otherwise a remeasure is forced. Either way, notifyScrolled gets the amount
                // consumed, which is the pending amount before minus what is still pending.
                if (layout != null) {
                    controller.applyLayout(layout, controller.lookaheadDone, true)
                    controller.invalidator.value = kotlin.Unit
                    controller.notifyScrolled(pending - controller.pendingScroll, layout)
                } else {
                    val remeasure = controller.remeasurement
                    if (remeasure != null) {
                        remeasure.forceRemeasure()
                    }
                    controller.notifyScrolled(pending - controller.pendingScroll, controller.currentLayout())
                }
            }
            // Scroll still pending beyond half a pixel is taken out of the consumed delta and
            // cleared. For example, with p1 = 10, delta is -10; if -4 is still pending, delta
            // becomes -6 and the method returns 6.
            if (!(Math.abs(controller.pendingScroll) <= 0.5f)) {
                delta -= controller.pendingScroll
                controller.pendingScroll = 0f
            }
        }
        return -delta
}

/**
 * Wraps the captured selection owner in an OwnerLambda of kind 3; p1 is not read.
 */
fun LambdaDispatch.kind19(p1: Any?): Any? {
        val owner = captured as SelectionOwner
        return OwnerLambda(owner, 3)
}

/**
 * Wraps the captured selection node in an OwnerLambda of kind 5; p1 is not read.
 */
fun LambdaDispatch.kind20(p1: Any?): Any? {
        val owner = captured as SelectionNode
        return OwnerLambda(owner, 5)
}

/**
 * Only copies the serializer's annotations onto the builder; no elements are added.
 */
fun LambdaDispatch.kind22(p1: Any?): Any? {
        val names = captured as SingletonSerializer
        val builder = p1 as DescriptorBuilder
        builder.annotations = names.annotations as kotlin.collections.i0_2
        return kotlin.Unit
}

/**
 * Stores the child node p1 in the encoder under the key that CollectionsKt.M gives for tagStack,
 * cast to String.
 */
fun LambdaDispatch.kind25(p1: Any?): Any? {
        val node = captured as TreeEncoder
        val child = p1 as JsonNode
        node.putElement(kotlin.collections.CollectionsKt.M<Any?>(node.tagStack) as String, child)
        return kotlin.Unit
}

/**
 * Takes one of two branches depending on canGoBack and returns Unit in both; p1 is not read.
 */
fun LambdaDispatch.kind26(p1: Any?): Any? {
        val activity = captured as PaymentAuthWebViewActivity
        if (activity.y().d.canGoBack()) {
            activity.y().d.goBack()
        } else {
            activity.v()
        }
        return kotlin.Unit
}
