package mapping

/** Turns a parsed config value (such as a JSON node) into the object it describes. */
interface ValueMapper {
    fun transform(value: Any?): Any?
}
