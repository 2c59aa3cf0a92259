package components

/**
 * A component bound to a service of the app, such as the measurement service whose log it
 * writes to.
 */
interface ServiceComponent {
    val service: Any
}
