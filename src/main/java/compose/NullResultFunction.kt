/*
 * A single shared no-argument function; every call returns null.
 */
package compose

object NullResultFunction : Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }
}
