package app.wrappers

/** A value carried through a stream step that needs an object, such as a nullable result. */
class ValueWrapper(@JvmField val value: Any?)
