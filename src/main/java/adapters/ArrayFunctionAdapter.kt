package adapters

/**
 * Holds a function of an argument array so that it can be used where a function of one value is
 * expected: the caller wraps the single input in a one-element array.
 */
class ArrayFunctionAdapter(@JvmField val function: Any)
