package capturedtypes

import typemodel.CapturedTypeMarker
import types.TypeProjection

/**
 * A captured type of the classic type system: the projection it captures, its constructor and
 * whether it is marked nullable.
 */
class ClassicCapturedType(
    @JvmField val typeProjection: TypeProjection,
    @JvmField val constructor: CapturedTypeConstructor,
    @JvmField val isMarkedNullable: Boolean,
) : CapturedTypeMarker
