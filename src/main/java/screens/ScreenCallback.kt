package screens

/**
 * A callback a screen hands to the work it starts: owner is that screen (the one signalled back,
 * as DispatchRunnable kind 19 does through its events) and kind tells which of its callbacks this
 * is.
 */
class ScreenCallback(@JvmField val owner: Any?, @JvmField val kind: Int)
