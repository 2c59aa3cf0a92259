package common

/**
 * A value that a `when` over an enum did not expect, such as a constant added later; code tells
 * where it was met.
 */
class CaptureModeException(@JvmField val code: Int) : RuntimeException("Unexpected value (case $code)")
