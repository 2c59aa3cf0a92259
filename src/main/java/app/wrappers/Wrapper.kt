package app.wrappers

/** Wraps a module so a holder can keep it without knowing its type; [wrapped] is the module. */
class Wrapper(@JvmField val wrapped: Any?)
