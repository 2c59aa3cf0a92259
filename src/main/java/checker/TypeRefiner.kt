package checker

import typemodel.KotlinTypeMarker

/**
 * Refines a type for the module it is seen from; the default has nothing to refine with and
 * returns the type itself.
 */
open class TypeRefiner {
    open fun refineType(type: KotlinTypeMarker): KotlinTypeMarker = type

    companion object {
        @JvmField
        val DEFAULT = TypeRefiner()
    }
}
