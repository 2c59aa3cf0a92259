package gms

/** The outcome of the Play services check: usable, fixable by the user (update, enable), or not. */
enum class Availability {
    AVAILABLE,
    ERROR_USER_RESOLVABLE,
    ERROR,
}
