package checker

import types.TypeConstructor

/**
 * Extra equalities between type constructors that the checker accepts besides identity, for
 * example between a type parameter and its substitute.
 */
fun interface EqualityAxioms {
    fun areEqual(first: TypeConstructor, second: TypeConstructor): Boolean
}
