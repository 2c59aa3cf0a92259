package scheduling

/**
 * A unit of work run by a dispatcher.
 */
fun interface Task {
    fun execute()
}
