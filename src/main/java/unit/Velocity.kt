package unit

/** A fling velocity as the nested scroll nodes report it (packed x and y in value). */
class Velocity(val value: Long)
