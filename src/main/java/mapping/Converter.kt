package mapping

/** Turns a value into another form. */
interface Converter {
    fun convert(value: Any?): Any?
}
