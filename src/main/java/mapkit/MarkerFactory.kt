package mapkit

import com.google.android.gms.maps.model.MarkerOptions

/** Makes the holder of a marker drawn from [spec], taking the place of [previous]. */
fun interface MarkerFactory {
    fun create(spec: MarkerOptions, previous: MarkerHolder): MarkerHolder
}
