package checker

import capturedtypes.CapturedTypeConstructor
import types.TypeProjection

/**
 * The constructor of a type captured during inference, made from the projection it captures.
 */
class NewCapturedTypeConstructor(override val projection: TypeProjection) : CapturedTypeConstructor {
    override fun toString(): String = "CapturedType($projection)"
}
