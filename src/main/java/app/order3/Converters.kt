package app.order3

import app.geo.GeoLocation
import app.mapkit.MapPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Conversions the trip screen needs: positions to map points, remaining times to text. */
object Converters {

    /** The map point of a position, or null for none. */
    @JvmStatic
    fun toMapPoint(location: GeoLocation?): MapPoint? =
        if (location == null) null else MapPoint(location.latitude, location.longitude)

    /** Formats a span of milliseconds as minutes and seconds, e.g. 75000 as "1:15". */
    @JvmStatic
    fun timeFormatter(): SimpleDateFormat {
        val format = SimpleDateFormat("m:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format
    }
}
