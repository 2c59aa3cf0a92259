package metadata

import names.ClassId
import source.SourceElement
import visitors.ArgumentVisitor

/**
 * Receives the annotations found on one element of a compiled class.
 */
interface AnnotationVisitor {
    /**
     * Called for each annotation of class [classId]; returns the visitor for its arguments, or
     * null to skip it.
     */
    fun findClass(classId: ClassId, source: SourceElement): ArgumentVisitor?
}
