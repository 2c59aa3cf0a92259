package text

import java.util.Locale

/** printf-style formatting of messages, the same in every locale. */
object CardFormatter {

    /** The format with its %-slots filled from args; null args fill nothing. */
    @JvmStatic
    fun format(format: String?, args: Array<Any?>?): String =
        String.format(Locale.US, format ?: "null", *(args ?: emptyArray()))

    @JvmStatic
    @JvmName("formatArgs")
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
