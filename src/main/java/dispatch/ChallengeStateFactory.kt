package dispatch

import loading.AnnotationArgumentVisitor
import names.ClassId
import source.SourceElement

/**
 * Reads annotations out of compiled class metadata.
 */
interface ChallengeStateFactory {
    /**
     * Returns the visitor that reads the arguments of one annotation of class [classId] and adds
     * the finished annotation to [result]; null when the annotation is skipped.
     */
    fun loadAnnotation(classId: ClassId, source: SourceElement, result: MutableList<Any?>): AnnotationArgumentVisitor?
}
