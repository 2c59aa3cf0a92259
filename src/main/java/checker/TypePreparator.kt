package checker

import typemodel.KotlinTypeMarker

/**
 * Brings a type into the form the checker compares; the default leaves it as it is.
 */
open class TypePreparator {
    open fun prepareType(type: KotlinTypeMarker): KotlinTypeMarker = type

    companion object {
        @JvmField
        val DEFAULT = TypePreparator()
    }
}
