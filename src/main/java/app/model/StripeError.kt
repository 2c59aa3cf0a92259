/*
 * Holds an error as seven nullable strings plus an optional string map, with value equality over
 * all eight fields, and flattens itself into a Parcel that StripeErrorCreator reads back in the
 * same order to rebuild an equal object.
 */
package app.model

import android.os.Parcel

import app.models.ParcelableData

import android.os.Parcelable

import java.io.Serializable

class StripeError(val type: String?, val message: String?, val code: String?, val param: String?, val declineCode: String?, val charge: String?, val docUrl: String?, val extraFields: Map<String, String>?) : ParcelableData, Serializable {

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean = this === other || other is StripeError && this.type == other.type && this.message == other.message && this.code == other.code && this.param == other.param && this.declineCode == other.declineCode && this.charge == other.charge && this.docUrl == other.docUrl && this.extraFields == other.extraFields
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (type?.hashCode() ?: 0) + (message?.hashCode() ?: 0)) + (code?.hashCode() ?: 0)) + (param?.hashCode() ?: 0)) + (declineCode?.hashCode() ?: 0)) + (charge?.hashCode() ?: 0)) + (docUrl?.hashCode() ?: 0)) + (extraFields?.hashCode() ?: 0)
    override fun toString(): String = "StripeError(type=$type, message=$message, code=$code, param=$param, declineCode=$declineCode, charge=$charge, docUrl=$docUrl, extraFields=$extraFields)"

    /**
     * The seven strings are written in constructor order, then a presence flag: 0 means the map is
     * null and nothing follows; 1 is followed by the entry count and each key and value in
     * iteration order. StripeErrorCreator.createFromParcel reads this exact sequence, so any
     * reordering here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(this.type)
        dest.writeString(this.message)
        dest.writeString(this.code)
        dest.writeString(this.param)
        dest.writeString(this.declineCode)
        dest.writeString(this.charge)
        dest.writeString(this.docUrl)
        val map = this.extraFields
        if (map == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // An empty map still writes flag 1 and count 0, so it reads back as an empty map rather
        // than null.
        dest.writeInt(map.size)
        for ((key, value) in map) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeError> = StripeErrorCreator()
    }
}
