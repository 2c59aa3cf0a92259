/*
 * Runs as a restartable suspend block: invoke builds a fresh copy through create and calls
 * invokeSuspend, which is entered again after any suspension with label showing how far it got.
 * Kinds 0 and 1 pick the node's width or offset animatable and animate it toward value, using the
 * expanded or collapsed spec from ToggleDefaults. The scope kind packs value into a Long, hands it
 * to a function fetched from the scope, and unpacks a float from the reply.
 */
package app.widgets

import com.google.android.gms.internal.mlkit_vision_face_bundled.ma_2
import com.lanviren.taxi.design.composables.ToggleDefaults
import w3.r_2

/**
 * Suspend block used by [SizeAnimatingNode]: kind 0 animates the thumb width, kind 1 its offset.
 * Any other kind passes [value] as the y component of an offset to the function stored under
 * `w3.i_2.e` and returns the y component of the offset it gets back.
 */
class AnimationLambda : x70.i_2, Function2<Any?, Any?, Any?> {
    /**
     * label is 0 on first entry and 1 after the suspension point; any other value makes
     * invokeSuspend throw.
     */
    @JvmField var label = 0
    @JvmField val kind: Int
    @JvmField val receiver: Any?
    @JvmField var value: Float

    /**
     * SizeAnimatingNode uses this constructor with kind 0 or 1 and passes the target width or
     * offset as value.
     */
    constructor(node: SizeAnimatingNode, value: Float, completion: v70.c_2<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = node
        this.value = value
    }

    /**
     * kind is fixed at 2 here and value starts at 0; create later overwrites value with its first
     * argument.
     */
    constructor(scope: v3.c_2, completion: v70.c_2<*>?) : super(2, completion) {
        this.kind = 2
        this.receiver = scope
        this.value = 0f
    }

    /**
     * Kinds 0 and 1 copy the captured target, while the scope kind ignores it and takes the invoke
     * argument instead, so an argument of 3 becomes 3f.
     */
    override fun create(value: Any?, completion: v70.c_2<*>): v70.c_2<Unit> = when (kind) {
        0 -> AnimationLambda(receiver as SizeAnimatingNode, this.value, completion, 0)
        1 -> AnimationLambda(receiver as SizeAnimatingNode, this.value, completion, 1)
        else -> {
            val lambda = AnimationLambda(receiver as v3.c_2, completion)
            lambda.value = (value as Number).toFloat()
            lambda
        }
    }

    /**
     * Every call starts from a new instance, so label is 0 at the start of each run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as v70.c_2<*>) as AnimationLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = w70.a_2.COROUTINE_SUSPENDED
        if (kind == 0 || kind == 1) {
            val node = receiver as SizeAnimatingNode
            when (label) {
                0 -> {
                    ma_2.b(outcome)
                    val animatable = if (kind == 0) node.widthAnimatable else node.offsetAnimatable
                    // With no animatable yet, nothing animates and the block returns Unit at once.
                    if (animatable != null) {
                        val spec = if (node.isExpanded) {
                            ToggleDefaults.expandedAnimationSpec
                        } else {
                            ToggleDefaults.collapsedAnimationSpec
                        }
                        // label is set before the call so that a resume after suspension takes
                        // branch 1 instead of starting the animation again.
                        label = 1
                        if (k1.d_2.c(animatable, value, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                }
                1 -> ma_2.b(outcome)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }

        val scope = receiver as v3.c_2
        when (label) {
            0 -> {
                ma_2.b(outcome)
                val delta = value
                val stored = scope.a.d.a.g(w3.i_2.e)
                @Suppress("UNCHECKED_CAST")
                val dispatch = stored as Function2<Any?, Any?, Any?>?
                    ?: throw o9.m.q("Required value was null.")
                scope.a.d.c(r_2.u) as w3.h_2
                // Example: for delta 5f the high 32 bits hold 0f as the x component and the low 32
                // bits hold 5f.
                val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xFFFFFFFFL)
                label = 1
                outcome = dispatch.invoke(w2.b_2(packed), this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> ma_2.b(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only the low 32 bits of the reply are read, so its x component is dropped.
        return Float.fromBits(((outcome as w2.b_2).a and 0xFFFFFFFFL).toInt())
    }
}
