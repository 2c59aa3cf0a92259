package logoutput

import java.util.concurrent.CopyOnWriteArrayList

/** The console loggers in use; the log manager adds one when the console log setting is on. */
object ConsoleLoggers {
    @JvmField
    val loggers: MutableList<ConsoleLogger> = CopyOnWriteArrayList()
}
