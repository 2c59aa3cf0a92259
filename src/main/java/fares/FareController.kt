package fares

/**
 * Drives the fare part of a form; view is the screen it shows the fare on, null while detached.
 */
class FareController {
    @JvmField
    var view: Any? = null
}
