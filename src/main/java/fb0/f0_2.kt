package fb0

/**
 * An error inside the reflection support: something it was asked for cannot be there.
 */
class f0_2(message: String) : Error(message)
