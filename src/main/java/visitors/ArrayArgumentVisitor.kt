package visitors

/**
 * Receives the elements of one array argument of an annotation, in order, then visitEnd.
 */
interface ArrayArgumentVisitor {

    fun visit(value: Any?)

    fun visitEnd()
}
