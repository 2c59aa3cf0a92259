package metadata

import app.wrapper.TaggedWrapper
import visitors.ArrayArgumentVisitor

/**
 * Collects the strings of one array argument of the Kotlin metadata annotation and, at the end,
 * stores them in the header being built (the wrapper's target): kind 0 the data strings ("d1"),
 * any other kind the string table ("d2"). Elements that are not strings are skipped.
 */
class MetadataArrayVisitor(private val wrapper: TaggedWrapper, private val kind: Int) : ArrayArgumentVisitor {

    private val values = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) {
            values.add(value)
        }
    }

    override fun visitEnd() {
        val header = wrapper.target as HeaderBuilder
        if (kind == 0) {
            header.data = values.toTypedArray()
        } else {
            header.strings = values.toTypedArray()
        }
    }
}
