package wrappers

/**
 * Holds one value for a callback that needs it later.
 */
class ValueWrapper(@JvmField val value: Any?)
