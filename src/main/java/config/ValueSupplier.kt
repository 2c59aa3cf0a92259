package config

/**
 * Supplies the current value of one flag, read when asked.
 */
interface ValueSupplier {
    fun resolveValue(): Any?
}
