package app.dispatch4

/**
 * A test on one value; invoke answers whether the value passes.
 */
fun interface Condition {
    operator fun invoke(value: Any?): Boolean
}
