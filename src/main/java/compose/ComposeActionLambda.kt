/*
 * Bundles four unrelated one-argument actions into one function object, with kind choosing which
 * one runs. The actions register a window callback, set layer alpha, scale and origin from
 * optional animated values, pick a drag-and-drop target during a traversal, or filter focus-search
 * nodes. The three captured values are cast on every call to the types that branch expects, so a
 * wrong mix throws ClassCastException.
 */
package compose

import com.google.android.gms.internal.mlkit_vision_face_bundled.gb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.hb_2
import window.WindowBinder
import e2.AnimationValue
import e2.FrameEvent
import kotlin.jvm.internal.Ref
import p3.NodeUtils
import p3.TraversalDecision
import p3.TraversalNode
import app.wrapper.TaggedWrapper
import q3.ComposeHostView
import t2.DragDropManager
import t2.DragDropNode
import v2.FocusNode
import x2.LayerOrigin
import x2.LayerScope
import yl.ComparatorContext

// kind selects which captured action runs.
class ComposeActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Registers third as a callback on the binder for the lifecycle owner in second; p1 is
            // only cast.
            0 -> {
                val frameEvent = p1 as FrameEvent
                val it = first as WindowBinder
                it.addCallback(second as androidx.lifecycle.LifecycleOwner, third as WindowState)
                ReadTask(third, 0)
            }

            // Alpha comes from first and both scales from second; a missing value gives 1f, so two
            // nulls leave the layer unchanged.
            1 -> {
                val scope = p1 as LayerScope
                val p1 = second as AnimationValue?
                val p2 = first as AnimationValue?
                scope.setAlpha(
                    p2?.let { (it.value as Number).toFloat() } ?: 1f
                )
                scope.setScaleX(
                    p1?.let { (it.value as Number).toFloat() } ?: 1f
                )
                scope.setScaleY(
                    p1?.let { (it.value as Number).toFloat() } ?: 1f
                )
                // A present origin value is only checked; its packed value is 0.
                scope.setTransformOrigin(
                (third as AnimationValue?)?.let {
                    it.value as LayerOrigin
                    0L
                } ?: LayerOrigin.DEFAULT
                )
            }

            // Picks p1 only if the owner's drag-and-drop manager holds it and the gb_2.a check
            // passes; the match goes into the ref, and the traversal stops at the first hit.
            2 -> {
                val e = p1 as TraversalNode
                val modifierNode = e as DragDropNode
                if (((NodeUtils.requireOwner(second as DragDropNode) as ComposeHostView).dragAndDropManager as DragDropManager).nodes.contains(modifierNode) &&
                    gb_2.a(
                        modifierNode,
                        hb_2.b(third as TaggedWrapper)
                    )
                ) {
                    (first as Ref.ObjectRef<Any?>).element = e
                    TraversalDecision.CancelTraversal as Any
                } else {
                    TraversalDecision.ContinueTraversal as Any
                }
            }

            else -> {
                // Any kind other than 0 to 2 lands here: the node equal to first yields false,
                // reaching the root throws, and every other node is decided by third.
                val it = p1 as FocusNode
                if (it == (first as FocusNode)) {
                    false as Any
                } else if (it == (second as ComparatorContext).root as FocusNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                } else {
                    (third as Function1<FocusNode, Boolean>).invoke(it) as Any
                }
            }
        }
    }

    /**
     * Fixes kind at 3, which selects the focus branch above.
     */
    constructor(first: FocusNode, second: ComparatorContext, third: Function1<*, *>) : this(first, second, third, 3)
}
