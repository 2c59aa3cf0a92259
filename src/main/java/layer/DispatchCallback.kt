/*
 * Runs one of many single-argument callbacks, chosen by an integer id fixed at construction,
 * casting the captured target and the argument to the types that branch expects. Branches cover
 * drawing with an optional path clip, applying configuration, labelling self-references,
 * cancelling futures and signals, propagating alignment lines up a coordinator chain, resetting
 * drop-target links during a drag tree walk, URL-encoding JSON fields and copying properties into
 * a graphics layer scope. Any id without its own branch falls into the final one, which expects a
 * layer scope and element. A target or argument of the wrong type for the id fails with
 * ClassCastException when invoked.
 */
package layer

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.CancellationSignal

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.canhub.cropper.CropImageActivity

import org.json.JSONObject

import java.io.File
import java.net.URLEncoder

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.d0_2

import alignment.Guideline
import channels.SignalChannel
import checks.Checks
import config.ConfigNode
import config.ConfigScope
import disposal.Disposer
import dragdrop.DropNode
import draw.DrawingScope
import events.EventDispatcher
import files.FileSpec
import futures.CancellableFuture
import graphics.LayerElement
import graphics.LayerScope
import input.InputEvent
import layout.AlignmentTracker
import layout.LineOwner
import layout.TraversalAction
import layout.TreeWalker
import lookup.IdSet
import metrics.ScreenMetrics
import platform.FrameSignals
import platform.LayerRenderer
import platform.NodeDescriptions
import platform.PlatformObserver
import requests.PendingRequest
import runtime.StateHolder
import semantics.SemanticNode
import semantics.SemanticReceiver
import semantics.SemanticSetters
import semantics.SemanticSpec
import session.DragSession
import storage.FailedState
import storage.FileConnection
import storage.FileStore
import storage.StoreConnection
import surface.DrawingContext
import transform.ContextTransform
import transition.TransitionSegment
import values.FloatSupplier
import visibility.VisibilitySpecs
import visibility.VisibilityState
import widgets.HostView

/**
 * Extending Lambda with arity 1 and Function1 lets one instance be passed wherever a one-argument
 * Kotlin function is expected.
 */
class DispatchCallback(val target: Any?, val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Only the reference is kept; the session and the node are not used.
    constructor(session: DragSession, node: DropNode, ref: d0_2) : this(ref, 17)

    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> {
            val scope = arg as DrawingScope
            val layer = target as DrawLayer
            val path = layer.clipPath
            // The clip is applied only when all three conditions hold; otherwise content is drawn
            // with canvas state untouched.
            if (layer.isClipped && layer.usesPath && path != null) {
                val context = scope.context()
                val previousSize = context.size()
                // Restoring in finally keeps the clip from leaking onto the shared canvas even if
                // drawContent throws, and the size captured beforehand is put back as well.
                context.canvas().save()
                try {
                    ((context.transform as ContextTransform).context as DrawingContext).canvas().clip(path)
                    layer.drawContent(scope)
                } finally {
                    context.canvas().restore()
                    context.setSize(previousSize)
                }
            } else {
                layer.drawContent(scope)
            }
            Unit
        }
        1 -> {
            arg as ConfigScope
            val node = target as ConfigNode
            node.applyTo(arg)
            node.onApply?.invoke(arg)
            Unit
        }
        // The placeholder replaces the target's own text when the element is the target itself, so
        // a container holding itself does not recurse in toString.
        2 -> if (arg === target) "(this)" else arg.toString()
        3 -> if (arg === target) "(this)" else arg.toString()
        4 -> if (arg === target) "(this)" else arg.toString()
        5 -> {
            (target as CropImageActivity).y()
            Unit
        }
        6 -> {
            arg as TransitionSegment
            if (arg.isTransitioning(VisibilityState.PreEnter, VisibilityState.Visible) || arg.isTransitioning(VisibilityState.Visible, VisibilityState.PostExit)) VisibilitySpecs.DEFAULT else VisibilitySpecs.DEFAULT
        }
        7 -> {
            val request = target as PendingRequest
            arg as Throwable?
            request.continuation?.fail(arg)
            // Clearing the continuation after failing it means a later call finds null and does
            // nothing.
            request.continuation = null
            Unit
        }
        8 -> {
            (target as CancellableFuture).cancel(false)
            Unit
        }
        9 -> {
            arg as LineOwner
            val tracker = target as AlignmentTracker
            // Inactive owners contribute nothing; dirty lines are refreshed first so the map read
            // below is current.
            if (arg.isActive()) {
                if (arg.lines().dirty) {
                    arg.refresh()
                }
                for ((key, value) in arg.lines().lineMap) {
                    AlignmentTracker.record(tracker, key as Guideline, (value as Number).toInt(), arg.coordinator())
                }
                // Walks outward from the owner's coordinator, recording each line already known at
                // each level, until it reaches the tracker owner's coordinator; that coordinator
                // must lie on this outer chain or the !! throws.
                var parent = arg.coordinator().outer!!
                while (parent != (tracker.owner as LineOwner).coordinator()) {
                    for (key in tracker.linesAt(parent).keys) {
                        val line = key as Guideline
                        AlignmentTracker.record(tracker, line, tracker.positionAt(parent, line), parent)
                    }
                    parent = parent.outer!!
                }
            }
            Unit
        }
        10 -> {
            val event = arg as InputEvent
            (target as EventDispatcher).dispatch(event)
            // Returns true after dispatching whatever the dispatch did.
            true
        }
        11 -> (target as IdSet).has((arg as SemanticNode).id)
        12 -> NodeDescriptions.describe(arg as SemanticNode, target as Resources)
        13 -> {
            val configuration = arg as Configuration
            val holder = target as StateHolder
            // The value read here is not used.
            AndroidCompositionLocals_androidKt.a
            // A copy is stored, so later changes to the incoming Configuration do not reach the
            // holder.
            holder.setValue(Configuration(configuration))
            Unit
        }
        14 -> Disposer(target as PlatformObserver, 2)
        15 -> {
            // compareAndSet lets only the first caller after the flag was cleared send a signal;
            // later callers see true and skip.
            if (FrameSignals.pending.compareAndSet(false, true)) {
                (target as SignalChannel).offer(Unit)
            }
            Unit
        }
        16 -> {
            val scope = arg as DrawingScope
            val renderer = target as LayerRenderer
            val canvas = scope.context().canvas()
            // Nothing is drawn when no draw block is set.
            renderer.drawBlock?.invoke(canvas, scope.context().layer as DrawLayer)
            Unit
        }
        17 -> {
            val dropNode = arg as DropNode
            // Detached nodes cut off their subtree. An attached node must start the session with a
            // null link; Checks.illegalState is called otherwise.
            if (dropNode.isAttached) {
                if (dropNode.linkedNode != null) {
                    Checks.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                dropNode.linkedNode = null
                val ref = target as d0_2
                ref.a = ref.a
                TraversalAction.ContinueTraversal
            } else {
                TraversalAction.SkipSubtreeAndContinueTraversal
            }
        }
        18 -> {
            val dropNode = arg as DropNode
            // For an attached node, the linked node's subtree is walked first with a fresh visitor
            // of the same id, so linked chains are cleared depth first, before this node's link
            // and pending target are reset.
            if (dropNode.baseNode.isAttached) {
                val child = dropNode.linkedNode
                if (child != null) {
                    val visitor = DispatchCallback(target as DragSession, 18)
                    if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
                        TreeWalker.visitChildren(child, visitor)
                    }
                }
                dropNode.linkedNode = null
                dropNode.pendingTarget = null
                TraversalAction.ContinueTraversal
            } else {
                TraversalAction.SkipSubtreeAndContinueTraversal
            }
        }
        19 -> {
            val key = arg as String
            var str = null as String?
            val optString = (target as JSONObject).opt(key)
            if (optString != null) {
                try {
                    str = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(optString.toString(), "UTF-8")
                } catch (e: Exception) {
                }
            }
            str
        }
        20 -> {
            val scope = arg as LayerScope
            val element = target as ShadowGraphicsLayerElement
            val density = ScreenMetrics.density
            // Elevation is scaled by screen density; a base of 4 at density 2.5 gives 10.
            scope.setShadowElevation(scope.baseElevation.value() * density)
            scope.setShape(element.a)
            scope.setClip(element.b)
            scope.setAmbientShadowColor(element.c)
            scope.setSpotShadowColor(element.d)
            Unit
        }
        21 -> {
            arg as Throwable?
            val store = target as FileStore
            val connection = store.connection
            // Failure is published before closing; a null argument skips publishing but still
            // closes an initialized connection, and checking first keeps value from being read
            // when not yet initialized.
            if (arg != null) {
                store.state.publish(FailedState(arg))
            }
            if (connection.isInitialized()) {
                (connection.value as StoreConnection).close()
            }
            Unit
        }
        22 -> {
            arg as File
            FileConnection((target as FileSpec).serializer, arg)
        }
        23 -> {
            // Any non-null argument triggers cancellation; null leaves the signal alone.
            if (arg != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        24 -> HostView(target as Context, 0)
        25 -> {
            SemanticSetters.assign(arg as SemanticReceiver, (target as SemanticSpec).value)
            Unit
        }
        26 -> {
            arg as MutableList<Any?>
            // The supplied value must be a Float or the cast throws; true is returned after
            // appending.
            arg.add((target as FloatSupplier).invoke() as Float)
            true
        }
        else -> {
            val scope = arg as LayerScope
            val element = target as LayerElement
            scope.setScaleX(element.scaleX)
            scope.setScaleY(element.scaleY)
            scope.setAlpha(element.alpha)
            scope.setShadowElevation(element.shadowElevation)
            val distance = element.cameraDistance
            // Camera distance and compositing strategy are assigned directly rather than through
            // setters, so their dirty bits 0x800 and 0x80000 are set here by hand, and only when
            // the value actually changes.
            if (scope.cameraDistance != distance) {
                scope.dirtyFlags = scope.dirtyFlags or 0x800
                scope.cameraDistance = distance
            }
            scope.setTransformOrigin(element.transformOrigin)
            scope.setShape(element.shape)
            scope.setClip(element.clip)
            scope.setAmbientShadowColor(element.ambientShadowColor)
            scope.setSpotShadowColor(element.spotShadowColor)
            val strategy = element.compositingStrategy
            if (scope.compositingStrategy != strategy) {
                scope.dirtyFlags = scope.dirtyFlags or 0x80000
                scope.compositingStrategy = strategy
            }
            Unit
        }
    }
}
