package ids

/**
 * Something that hands out request ids; ActionInvoker kind 11 gives each request a new random
 * UUID for it.
 */
interface RequestIdSource
