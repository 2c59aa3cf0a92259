package exitstate

/**
 * How a modal screen leaves: code names the exit the screen's state holder plays when it closes.
 */
data class ExitStateValue(val code: Int)
