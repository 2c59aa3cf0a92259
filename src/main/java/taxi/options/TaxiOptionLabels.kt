package taxi.options

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri

import express.libya.driver.R

import app.api.VehicleOption

import k8.h_2

import m8.z_2

import q8.b_2
import q8.r_2
import q8.s_2
import q8.x_2

import t8.c_2

class TaxiOptionLabels(@JvmField val resources: Resources):
    y8.a_2, s_2 {

    // The flag is accepted but not used.
    constructor(resources: Resources, flag: Boolean) : this(resources)

    /**
     * Uri-to-AssetFileDescriptor loading is taken from the factory, so b_2 reads through whatever
     * loader that factory has registered.
     */
    override fun E(factory: x_2): r_2 =
        b_2(resources, factory.b(Uri::class.java, AssetFileDescriptor::class.java))

    /**
     * A null resource returns null without building a c_2 wrapper.
     */
    override fun i(resource: z_2?, options: h_2?): z_2? =
        resource?.let { c_2(resources, resource) }

    fun getString(resId: Int): String = resources.getString(resId)

    /**
     * The cast throws ClassCastException for anything that is not a VehicleOption. The when has no
     * else branch, so each new VehicleOption value needs its own case and string resource here before
     * this compiles.
     */
    fun getOptionLabel(item: Any): String = when (item as VehicleOption) {
        VehicleOption.ACCEPT_CREDIT_CARDS -> resources.getString(R.string.TaxiOption_AcceptCreditCards)
        VehicleOption.AIR_CONDITION -> resources.getString(R.string.TaxiOption_AirCondition)
        VehicleOption.NON_SMOKING -> resources.getString(R.string.TaxiOption_NonSmoking)
        VehicleOption.SMOKING_ALLOWED -> resources.getString(R.string.TaxiOption_SmokingAllowed)
        VehicleOption.EXTRA_LUGGAGE_SPACE -> resources.getString(R.string.TaxiOption_ExtraLuggageSpace)
        VehicleOption.CHILD_SEAT -> resources.getString(R.string.TaxiOption_ChildSeat)
        VehicleOption.DISABLED_PEOPLE -> resources.getString(R.string.TaxiOption_DisabledPeople)
        VehicleOption.PETS_ALLOWED -> resources.getString(R.string.TaxiOption_PetsAllowed)
        VehicleOption.BIKE_MOUNT -> resources.getString(R.string.TaxiOption_BikeMount)
        VehicleOption.DELIVERY -> resources.getString(R.string.TaxiOption_Delivery)
    }

}
