package core

import checker.TypePreparator
import checker.TypeRefiner
import checker.TypeSystemContext

/**
 * The settings one subtype check runs with: whether error and stub types equal anything, the type
 * system it asks, and how types are prepared and refined before they are compared.
 */
class TypeCheckerState(
    @JvmField val isErrorTypeEqualsToAnything: Boolean,
    @JvmField val isStubTypeEqualsToAnything: Boolean,
    @JvmField val typeSystemContext: TypeSystemContext,
    @JvmField val kotlinTypePreparator: TypePreparator,
    @JvmField val kotlinTypeRefiner: TypeRefiner
)
