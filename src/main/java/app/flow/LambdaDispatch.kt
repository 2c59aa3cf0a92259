package app.flow

import actions.IntentAction
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import builtins.GeneratedDescriptor
import builtins.SingletonSerializer
import builtins.StringElement
import callbacks.ValueCallback
import camera.CameraChoice
import camera.CameraHandle
import cameraprovider.CameraProviderHandle
import checks.StateChecks
import com.google.android.gms.internal.mlkit_vision_face_bundled.o9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.y0_2
import com.lanviren.taxi.android.presentation.StateActivity
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import config.LaunchConfig
import connections.SheetLaunchArgs
import database.DatabaseHolder
import descriptors.BuiltDescriptor
import descriptors.ContextualKind
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import domain.DomainIntent
import encoding.TreeEncoder
import errors.ErrorPresenter
import factories.OwnerLambda
import errors.ReportedException
import filters.FilterHolder
import filters.InputFilter
import geometry.PackedOffset
import hosts.LaunchHost
import hoststart.HostStarter
import kotlin.jvm.functions.Function1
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
import setup.ConfigFactory
import sql.SqlConnection
import stats.KeyedSetStore
import stdlib.NotImplementedFailure
import tree.JsonNode

// The third constructor argument is ignored; it only tells the two constructors apart.
class LambdaDispatch(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
    extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Same as the primary constructor with the argument order swapped and no extra.
     */
    constructor(captured: Any?, caseId: Int) : this(caseId, captured, null)

    /**
     * caseId selects the body, and each body casts captured and p1 to its own types. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
        0 -> {
            val taskRunner = captured as TaskRunner
            val input = p1 as PackedOffset
            val value = taskRunner.transformOffset(taskRunner.offsetMode, input.packed, taskRunner.offsetSource)
            return PackedOffset(value)
        }
        1 -> {
            val callback = (captured as FilterHolder).filter
            // A null filter accepts every value.
            return if (callback != null) callback.accept(p1) else true
        }
        2 -> {
            val client = captured as SuspendLock
            client.unlock(null)
            return kotlin.Unit
        }
        3 -> {
            val factory = captured as LauncherFactory
            val host = p1 as LaunchHost
            return HostLauncher(host)
        }
        4 -> {
            val store = captured as ObservationStore
            // Runs under the store lock. The first read in a scope creates its read map and
            // registers it in scopeMap before recording. currentRecord and currentScope must be
            // set, or !! throws.
            synchronized(store.lock) {
                val record = store.currentRecord!!
                val key = record.currentScope!!
                val index = record.currentToken
                var holder = record.currentReads
                if (holder == null) {
                    holder = IntValueMap()
                    record.currentReads = holder
                    record.scopeMap.set(key, holder)
                }
                record.recordRead(p1, index, key, holder)
            }
            return kotlin.Unit
        }
        5 -> {
            val store = captured as KeyedSetStore
            val values = p1 as PreferenceEditor
            val countKey = KeyedSetStore.countKey
            var count = 0L
            // Each set-valued entry is cut down to just the current stamp if it contains it, and
            // removed otherwise. Three sets with two holding the stamp leave two one-element sets
            // and a count of 2.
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
            // A count of zero removes the count key instead of storing 0.
            if (count == 0L) {
                values.remove(countKey)
            } else {
                values.put(countKey, count)
            }
            return null
        }
        6 -> {
            val activity = captured as CollectBankAccountActivity
            val args = p1 as SheetLaunchArgs
            val intent = Intent(activity, FinancialConnectionsSheetLiteActivity::class.java)
            intent.addFlags(65536)
            intent.putExtra("FinancialConnectionsSheetActivityArgs", args)
            return intent
        }
        7 -> {
            val provider = captured as PaymentLauncherProvider
            val host = p1 as LaunchHost
            val existing = provider.resultLauncher
            // An existing result launcher wins. Only without one is the host used.
            return if (existing != null) RegistryStarter(existing) else HostStarter(host)
        }
        8 -> {
            val serializer = captured as BaseClassSerializer
            val builder = p1 as DescriptorBuilder
            y0_2.c(kotlin.jvm.internal.m0_2.a)
            DescriptorBuilder.addElement(builder, "type", StringElement.descriptor)
            // For a base class named Shape, the value element gets the serial name
            // "kotlinx.serialization.Polymorphic<Shape>".
            DescriptorBuilder.addElement(builder, "value", o9_2.c(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
                ContextualKind.instance,
                arrayOf<Descriptor>()
            ))
            builder.annotations = serializer.annotations
            return kotlin.Unit
        }
        9 -> {
            val dispatch = captured as LambdaDispatch
            val lambda = p1 as CameraHandle
            dispatch.invoke(lambda)
            return kotlin.Unit
        }
        10 -> {
            val block = captured as ValueCallback
            val lambda = p1 as CameraHandle
            block.invoke(lambda.cameraInfo().lensState())
            return kotlin.Unit
        }
        11 -> {
            val block = captured as ValueCallback
            val selector = p1 as CameraProviderHandle
            var available = false
            val back = CameraChoice.backCamera
            // Reports true only if both back and front cameras exist. The front camera is not
            // queried when the back one is missing.
            if (selector.hasCamera(back)) {
                val front = CameraChoice.frontCamera
                if (selector.hasCamera(front)) {
                    available = true
                }
            }
            block.invoke(available)
            return kotlin.Unit
        }
        12 -> {
            val provider = captured as LazyProvider
            val host = p1 as LaunchHost
            val launcher = (provider.get() as LaunchConfig).resultLauncher
            // Uses the configured launcher when present, otherwise the host.
            return if (launcher != null) HostLauncher(launcher) else HostLauncher(host)
        }
        13 -> {
            val names = captured as BuiltDescriptor
            val index = p1 as Int
            // Gives "name: serialName" for one element, such as "id: kotlin.Int". An index out of
            // range throws.
            return names.elementNames[index] + ": " + names.elementDescriptors[index].serialName()
        }
        14 -> {
            val listener = captured as View.OnTouchListener
            val view = p1 as EditText
            view.setOnTouchListener(listener)
            return kotlin.Unit
        }
        15 -> {
            val method = captured as TransformationMethod
            val view = p1 as EditText
            view.setTransformationMethod(method)
            return kotlin.Unit
        }
        16 -> {
            val listener = captured as View.OnFocusChangeListener
            val view = p1 as EditText
            view.setOnFocusChangeListener(listener)
            return kotlin.Unit
        }
        17 -> {
            val radii = captured as FloatArray
            val color = p1 as Int
            val drawable = GradientDrawable()
            drawable.setShape(0)
            drawable.setColor(color)
            // GradientDrawable reads corner radii as x and y pairs, eight values for the four
            // corners.
            drawable.setCornerRadii(radii)
            return drawable
        }
        18 -> {
            val controller = captured as ListScrollState
            // The drag delta is negated on the way in and again on return, so the result is the
            // consumed amount in the caller's sign.
            var delta = -(p1 as Float)
            val negative = delta < 0f && !controller.canScrollForward()
            val positive = delta > 0f && !controller.canScrollBackward()
            // No scrolling is possible in that direction, so nothing is consumed.
            if (negative || positive) {
                delta = 0f
            } else {
                // A drag must start with at most half a pixel still pending.
                if (!(Math.abs(controller.pendingScroll) <= 0.5f)) {
                    StateChecks.illegalState("entered drag with non-zero pending scroll")
                }
                controller.scrollStarted = true
                controller.pendingScroll += delta
                // A layout shift is only tried once more than half a pixel has built up, and it
                // moves by the rounded amount.
                if (Math.abs(controller.pendingScroll) > 0.5f) {
                    val pending = controller.pendingScroll
                    val round = Math.round(pending)
                    var layout: ListLayout? = null
                    val shifted = (controller.layoutState.value as ListLayout).shiftedBy(round, !controller.lookaheadDone)
                    if (shifted != null) {
                        val approach = controller.approachLayout
                        // A shifted layout is used only if the approach layout, when there is one,
                        // can be shifted as well. Otherwise a remeasure is forced.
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
                // Any leftover over half a pixel counts as not consumed. With 10 requested and 2
                // left pending, 8 is consumed and pending resets to 0.
                if (!(Math.abs(controller.pendingScroll) <= 0.5f)) {
                    delta -= controller.pendingScroll
                    controller.pendingScroll = 0f
                }
            }
            return -delta
        }
        19 -> {
            val owner = captured as SelectionOwner
            return OwnerLambda(owner, 3)
        }
        20 -> {
            val owner = captured as SelectionNode
            return OwnerLambda(owner, 5)
        }
        21 -> {
            val filter = captured as InputFilter?
            return if (filter != null) filter.accept(p1) else true
        }
        22 -> {
            val names = captured as SingletonSerializer
            val builder = p1 as DescriptorBuilder
            builder.annotations = names.annotations as kotlin.collections.i0_2
            return kotlin.Unit
        }
        23 -> {
            val descriptor = captured as GeneratedDescriptor
            val index = p1 as Int
            return descriptor.elementNames[index] + ": " + descriptor.elementDescriptorAt(index).serialName()
        }
        24 -> {
            val activity = captured as StateActivity
            val intent = p1 as DomainIntent
            activity.sendAction(IntentAction(intent, 25))
            return kotlin.Unit
        }
        25 -> {
            val node = captured as TreeEncoder
            val child = p1 as JsonNode
            // The element key is taken from the encoder's tag stack.
            node.putElement(kotlin.collections.CollectionsKt.M<Any?>(node.tagStack) as String, child)
            return kotlin.Unit
        }
        26 -> {
            val activity = captured as PaymentAuthWebViewActivity
            // Back goes through the web view's history first, and only calls v() once there is
            // none left.
            if (activity.y().d.canGoBack()) {
                activity.y().d.goBack()
            } else {
                activity.v()
            }
            return kotlin.Unit
        }
        27 -> {
            val holder = captured as ErrorPresenter
            val exception = p1 as ReportedException
            // The exception is stored before refresh so that refresh sees it.
            holder.lastException = exception
            holder.refresh()
            return kotlin.Unit
        }
        28 -> {
            val host = captured as DatabaseHolder
            val db = p1 as SqlConnection
            host.database = db
            return kotlin.Unit
        }
        else -> {
            val factory = captured as ConfigFactory
            throw NotImplementedFailure(null, 1, null)
        }
        }
    }
}
