package app.driverdata

import app.drivers.DriversControlApi

/**
 * Drivers-control steps over the holder built by the main screen (a: service, b: api,
 * c: enabled, d: loading). As a filter it lets keys through while the layer is enabled; as a
 * mapper it loads the drivers for a key.
 */
class DriversControlMapper(@JvmField val holder: com.google.firebase.messaging.p_2) :
    p60.i_2<Any?>, p60.h_2<Any?, Any?> {

    override fun test(value: Any?): Boolean = (holder.c as m70.b_2<*>).G() == true

    override fun apply(value: Any?): Any? = (holder.b as DriversControlApi).drivers(value).p()
}
