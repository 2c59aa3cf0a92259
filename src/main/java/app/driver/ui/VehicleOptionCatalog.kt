package app.driver.ui

import app.api.VehicleOption

/**
 * Every vehicle option a driver can pick, in display order.
 */
object VehicleOptionCatalog {
    @JvmField
    val ALL: List<VehicleOption> = VehicleOption.values().toList()
}
