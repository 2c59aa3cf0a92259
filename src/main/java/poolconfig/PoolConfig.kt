package poolconfig

/**
 * Limits of an endpoint pool: how many endpoints it keeps selected at once.
 */
class PoolConfig(@JvmField val maxSize: Int)
