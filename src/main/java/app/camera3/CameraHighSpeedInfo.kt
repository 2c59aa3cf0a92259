package app.camera3

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size

/**
 * High-speed video FPS ranges and sizes read from the camera's stream configuration.
 */
class CameraHighSpeedInfo(private val characteristics: z.j_2) {

    /**
     * Read lazily, on first use, from the stream configuration map.
     */
    private val highSpeedRanges by lazy {
        ((characteristics.c().b as wc.a_2).a as StreamConfigurationMap).highSpeedVideoFpsRanges.toSet()
    }

    private val highSpeedSizes by lazy {
        ((characteristics.c().b as wc.a_2).a as StreamConfigurationMap).highSpeedVideoSizes.toSet()
    }


    private val sizeRangeCombos by lazy {
        highSpeedSizes.associateWith { getHighSpeedFpsRangesFor(it).toSet() }
    }

    fun getHighSpeedFpsRanges(surfaceSizes: List<Size>): Array<Range<Int>>? {
        // Only one or two surfaces, all of the same size, are accepted; anything else returns
        // null.
        return if (surfaceSizes.size in 1..2 && surfaceSizes.distinct().size == 1) {
            val size = surfaceSizes.first()
            // No ranges for the size gives null, not an empty array. With two surfaces only fixed
            // ranges such as 120..120 are kept; if none remain, the array is empty.
            getHighSpeedFpsRangesFor(size)
                .takeIf { it.isNotEmpty() }
                ?.let { ranges -> if (surfaceSizes.size == 2) ranges.filter { it.lower == it.upper } else ranges } //only fixed ranges are kept for two streams
                ?.toTypedArray()
        } else {
            null
        }
    }

    /**
     * Any exception, such as for a size the camera cannot record at high speed, yields an empty
     * list.
     */
    fun getHighSpeedFpsRangesFor(size: Size): List<Range<Int>> {
        return try {
            ((characteristics.c().b as wc.a_2).a as StreamConfigurationMap).getHighSpeedVideoFpsRangesFor(size).toList()
        } catch (t: Throwable) {
            emptyList()
        }
    }

    companion object {


        /**
         * Keeps the first list's order and duplicates; e.g. [1,2,2,3] and [2,3] give [2,2,3]. No
         * lists gives an empty list.
         */
        fun intersectLists(lists: List<List<Any?>>): List<Any?> {
            // Check if list is empty
            if (lists.isEmpty()) return emptyList()

            // Convert first list to MutableList
            val intersectedList = lists.first().toMutableList()

            // Loop through remaining lists
            for (list in lists.drop(1)) { // Use drop(1) to skip the first list which is already processed
                intersectedList.retainAll(list) // Retain only elements present in the current list
            }

            return intersectedList
        }

        val FPS_120 = Range(120, 120)
    }
}
