package items

/**
 * A list row that shows one item of a list (for example an address hint); the list's binder
 * fills its views.
 */
interface ItemScreen
