package session

/** Adds [listener] to the controller's listeners when run, on the controller's thread. */
class SessionTask(private val controller: SessionController, private val listener: Any) : Runnable {
    override fun run() {
        controller.listeners.add(listener)
    }
}
