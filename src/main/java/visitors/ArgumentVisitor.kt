package visitors

import constants.ClassLiteral
import names.ClassId
import names.Identifier

/**
 * Receives the arguments of one annotation read from compiled class metadata, each by its kind,
 * then teardown once the last one is read.
 */
interface ArgumentVisitor {
    /** A plain value (a number, string, boolean, ...). */
    fun setProperty(name: Identifier, value: Any?)

    /** An enum entry: its class and entry name. */
    fun onPropertyChanged(property: Identifier, descriptor: ClassId, type: Identifier)

    /** A class literal. */
    fun recordAnnotation(annotationClass: Identifier, annotation: ClassLiteral)

    /** A nested annotation of class classId; returns the visitor of its arguments, or null to skip it. */
    fun findContributedSupertype(classId: ClassId, name: Identifier): ArgumentVisitor?

    /** An array; returns the visitor of its elements, or null to skip it. */
    fun resolveDelegate(name: Identifier): ArrayArgumentVisitor?

    fun teardown()
}
