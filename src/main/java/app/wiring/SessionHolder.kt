package app.wiring

/** Holds the driver's session with the server, once signed in. */
class SessionHolder(@JvmField val session: Session) {

    /** The driver's session: the zone the driver works in and the requests sent in it. */
    interface Session {
        val currentZone: app.model.Destination?

        /** Sends [request] and gives a Single of the answer. */
        fun request(request: Any): m60.t_2<*>
    }
}
