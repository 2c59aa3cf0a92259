package app.driverdata

import java.util.Optional

/**
 * Mappers of the main screen's initial data. Kind 11 turns the trip list into its first trip,
 * if any; kind 12 wraps an app state in an Optional.
 */
class DriverDataMapper(@JvmField val kind: Int) : p60.h_2<Any?, Any?> {

    override fun apply(value: Any?): Any? = when (kind) {
        11 -> Optional.ofNullable((value as List<*>).firstOrNull())
        else -> Optional.ofNullable(value)
    }
}
