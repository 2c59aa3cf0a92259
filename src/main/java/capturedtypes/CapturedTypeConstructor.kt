package capturedtypes

import types.TypeProjection

/**
 * The constructor of a captured type: it stands for the projection it was captured from.
 */
interface CapturedTypeConstructor {
    val projection: TypeProjection
}
