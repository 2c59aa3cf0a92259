package checker

import builtins.BuiltIns
import capturedtypes.CapturedTypeConstructor
import mappings.EnumSwitchMappings
import typemodel.CaptureStatus
import typemodel.CapturedTypeMarker
import typemodel.KotlinTypeMarker
import typemodel.RigidTypeMarker
import typemodel.SimpleTypeMarker
import typemodel.TypeArgumentListMarker
import typemodel.TypeConstructorMarker
import typemodel.TypeVariance
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.SpecialType
import types.TypeConstructor
import types.TypeProjection
import types.UnwrappedType

/**
 * What the subtype checker asks of a type system: how to take types, constructors, arguments and
 * captured types apart, and how to build the few types it needs (nullable variants, flexible and
 * intersection types). Type parameters are passed as [EnumSwitchMappings].
 */
interface TypeSystemContext {
    fun getBuiltIns(): BuiltIns

    fun simpleTypeOf(type: KotlinType): SimpleType?

    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker

    fun argumentListSize(list: TypeArgumentListMarker): Int

    fun hasRecursiveBounds(typeParameter: EnumSwitchMappings, constructor: TypeConstructorMarker?): Boolean

    fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*>

    fun asSimpleType(type: KotlinTypeMarker): SimpleType?

    fun dynamicTypeCheck(type: KotlinTypeMarker)

    fun typeConstructorOf(type: KotlinTypeMarker): TypeConstructor

    fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy

    fun parametersCount(constructor: TypeConstructorMarker): Int

    fun projectedType(projection: TypeProjection): UnwrappedType

    fun hasFlexibleNullability(type: UnwrappedType): Boolean

    fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean

    fun isStarProjection(projection: TypeProjection): Boolean

    fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean

    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean

    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean

    fun verifySimpleType(type: SimpleTypeMarker)

    fun asSpecialType(type: KotlinTypeMarker): SpecialType?

    fun isClassConstructor(constructor: TypeConstructorMarker): Boolean

    fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection?

    fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection

    fun supertypesOf(constructor: TypeConstructorMarker): Collection<*>

    fun hasDifferentBoundConstructors(type: KotlinTypeMarker): Boolean

    fun isDenotable(constructor: TypeConstructorMarker): Boolean

    fun acceptConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker)

    fun asNonNullable(type: SimpleTypeMarker): SimpleType

    fun capturedTypeOf(type: SimpleTypeMarker): CapturedTypeMarker?

    fun asNullable(type: SimpleTypeMarker): SimpleType

    fun typeConstructorOfCaptured(type: CapturedTypeMarker): NewCapturedTypeConstructor

    fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean

    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean

    fun isNothingType(type: SimpleTypeMarker): Boolean

    fun lowerBoundOf(type: FlexibleType): SimpleType

    fun intersectTypes(types: ArrayList<*>): UnwrappedType

    fun isRawType(type: KotlinTypeMarker): Boolean

    fun getParameter(constructor: TypeConstructorMarker, index: Int): EnumSwitchMappings

    fun isMarkedNullable(type: KotlinTypeMarker): Boolean

    fun varianceOf(projection: TypeProjection): TypeVariance

    fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType

    fun isFinalClassConstructor(constructor: TypeConstructorMarker): Boolean

    fun isDefinitelyNotNullType(type: SimpleTypeMarker): Boolean

    fun isClassicCapturedType(type: CapturedTypeMarker): Boolean

    fun upperBound(type: FlexibleType): SimpleType

    fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor

    fun createFlexibleType(lower: RigidTypeMarker, upper: RigidTypeMarker): UnwrappedType

    fun isSimpleDefinitelyNotNull(type: KotlinTypeMarker): Boolean

    fun isCapturedSimpleType(type: KotlinTypeMarker): Boolean

    fun isIntersectionConstructor(constructor: TypeConstructorMarker): Boolean

    fun lowerBound(type: FlexibleType): SimpleType

    fun typeProjectionOf(constructor: CapturedTypeConstructor): TypeProjection

    fun upperBoundOf(type: FlexibleType): SimpleType

    fun asCapturedType(type: SimpleType): CapturedTypeMarker?

    fun lowerTypeOf(type: CapturedTypeMarker): UnwrappedType?

    fun isAnyType(type: SimpleTypeMarker): Boolean

    fun asUnwrappedType(type: KotlinTypeMarker): UnwrappedType

    fun isErrorType(type: KotlinTypeMarker): Boolean

    fun captureStatusOf(type: CapturedTypeMarker): CaptureStatus

    fun argumentsCount(type: KotlinTypeMarker): Int

    fun verifyArguments(type: SimpleTypeMarker)

    fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean

    fun varianceOfParameter(parameter: EnumSwitchMappings): TypeVariance

    fun asFlexibleType(type: KotlinTypeMarker): FlexibleType?

    fun definitelyNotNullOrSelf(type: KotlinTypeMarker): KotlinTypeMarker

    fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeProjection

    fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType

    fun captureForSubtyping(type: SimpleTypeMarker): SimpleType?
}
