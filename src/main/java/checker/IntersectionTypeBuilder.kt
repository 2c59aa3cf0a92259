package checker

import types.SimpleType

/**
 * Builds the intersection of simple types for the checker.
 */
class IntersectionTypeBuilder private constructor() {

    /**
     * Equal types are merged, so an intersection of one distinct type is that type. Distinct
     * types have no common form here and are refused.
     */
    fun intersect(types: List<SimpleType>): SimpleType {
        val distinct = types.distinct()
        require(distinct.isNotEmpty()) { "Expected some types" }
        require(distinct.size == 1) { "Cannot intersect distinct types: $distinct" }
        return distinct[0]
    }

    companion object {
        @JvmField
        val INSTANCE = IntersectionTypeBuilder()
    }
}
