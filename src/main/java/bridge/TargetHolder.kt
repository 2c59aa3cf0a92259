package bridge

/** Holds the object that events for a bridged view are handed to. */
class TargetHolder(@JvmField var target: Any?)
