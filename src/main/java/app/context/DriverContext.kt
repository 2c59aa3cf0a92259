/*
 * Holds the DriverApp instance supplied at construction as a read-only property.
 */
package app.context

import com.lanviren.taxi.driver.DriverApp

class DriverContext(
    val driverApp: DriverApp,
)
