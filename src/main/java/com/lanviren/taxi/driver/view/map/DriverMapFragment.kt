/*
 * Driver map fragment: after the base D0 runs, it switches off the compass, calls D(true) on the
 * UI settings, and builds marker styles from the fragment's context.
 */
package com.lanviren.taxi.driver.view.map

import maps.BaseMapFragment
import app.map.marker.MarkerStyleProvider

class DriverMapFragment : BaseMapFragment() {

    override fun D0() {
        super.D0()
        val uiSettings = map.uiSettings
        // Switches the compass off.
        uiSettings.isCompassEnabled = false
        uiSettings.D(true)
    }

    override fun createMarkerStyleProvider(): MarkerStyleProvider {
        return MarkerStyleProvider(requireContext())
    }
}
