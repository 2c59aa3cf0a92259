/*
 * Rebuilds a StripeError from a Parcel by reading the layout StripeError.writeToParcel produces:
 * seven strings, a flag for whether the map is present, then a count and that many key and value
 * pairs.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class StripeErrorCreator : Parcelable.Creator<StripeError> {

    override fun newArray(size: Int): Array<StripeError?> {
        return arrayOfNulls(size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): StripeError {
        val type = parcel.readString()
        val message = parcel.readString()
        val code = parcel.readString()
        val param = parcel.readString()
        val declineCode = parcel.readString()
        val charge = parcel.readString()
        val docUrl = parcel.readString()
        // Only 0 means absent; any other flag value is treated as present and a count is read
        // next.
        val extraFields = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt().let { size ->
                val map = LinkedHashMap<String?, String?>(size)
                for (index in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    map[key] = value
                }
                map
            }
        }
        return StripeError(type, message, code, param, declineCode, charge, docUrl, extraFields as Map<String, String>?)
    }
}
