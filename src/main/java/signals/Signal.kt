package signals

/**
 * A value that only tells that something happened.
 */
object Signal
