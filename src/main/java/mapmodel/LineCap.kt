package mapmodel

import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.SquareCap

/**
 * How a line on the map ends, by the map service's cap type: 0 butt, 1 square, 2 round.
 */
class LineCap(val type: Int) {
    fun toCap(): Cap = when (type) {
        1 -> SquareCap()
        2 -> RoundCap()
        else -> ButtCap()
    }

    override fun toString(): String = "LineCap(type=$type)"
}
