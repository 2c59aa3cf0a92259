package com.lanviren.taxi.driver.view.map

import android.os.RemoteException

import bc.a_2
import app.exceptions.VariantException

import map.BaseMapFragment
import app.map.marker.MarkerStyleProvider

import xc.d_2

class DriverMapFragment : BaseMapFragment() {

    override fun D0() {
        super.D0()
        val uiSettings = map.uiSettings
        // Switches a map UI control off through the maps service binder (transaction 2).
        try {
            // A RemoteException from this binder call is rethrown as VariantException with code
            // 27. In that case D(true) below is never reached.
            val delegate: a_2 = uiSettings.b as d_2
            val parcel = delegate.e0()
            parcel.writeInt(0)
            delegate.g0(parcel, 2)
        } catch (e: RemoteException) {
            throw VariantException(27, e)
        }
        uiSettings.D(true)
    }

    override fun createMarkerStyleProvider(): MarkerStyleProvider {
        return MarkerStyleProvider(requireContext())
    }
}
