package app.drivers

/**
 * Server calls of the drivers-control map layer: the drivers around the position given as key.
 */
interface DriversControlApi {
    fun drivers(key: Any?): m60.t_2<*>
}
