package tlsparse

/** Reads the text values of the remote TLS config. */
object ConfigParsers {

    /** "true" or "false" in any case; null or any other text gives fallback. */
    @JvmStatic
    fun parseBoolean(text: String?, fallback: Boolean?): Boolean? {
        return when {
            text == null -> fallback
            text.equals("true", ignoreCase = true) -> true
            text.equals("false", ignoreCase = true) -> false
            else -> fallback
        }
    }

    /**
     * A comma-separated list, each element read by parser; elements the parser gives null for are
     * skipped. Null text gives null.
     */
    @JvmStatic
    fun parseList(text: String?, parser: (String) -> Any?): ArrayList<Any>? {
        if (text == null) {
            return null
        }
        val list = ArrayList<Any>()
        for (element in text.split(',')) {
            val value = parser(element)
            if (value != null) {
                list.add(value)
            }
        }
        return list
    }
}
