/*
 * Converts the platform's ComponentCallbacks2 trim constants into MemoryTrimLevel values. It
 * groups those levels into UI-hidden, running and background sets and formats byte counts as KB or
 * MB text. Everything lives on a single object, including the mutable lastTrimTime.
 */
package app.memory

import android.content.ComponentCallbacks2
import app.format.CardFormatter

internal object MemoryUtils {
    val CLASS_ID = CardFormatter.create(MemoryUtils::class.java)

    var lastTrimTime: Long = 0

    /**
     * A lookup with a null key or an unlisted level returns null, so callers must handle levels
     * outside these seven.
     */
    val TRIM_LEVELS: Map<Int?, MemoryTrimLevel> = mapOf(
        ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN to MemoryTrimLevel.TRIM_MEMORY_UI_HIDDEN,
        ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE to
            MemoryTrimLevel.TRIM_MEMORY_RUNNING_MODERATE,
        ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW to MemoryTrimLevel.TRIM_MEMORY_RUNNING_LOW,
        ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL to
            MemoryTrimLevel.TRIM_MEMORY_RUNNING_CRITICAL,
        ComponentCallbacks2.TRIM_MEMORY_BACKGROUND to MemoryTrimLevel.TRIM_MEMORY_BACKGROUND,
        ComponentCallbacks2.TRIM_MEMORY_MODERATE to MemoryTrimLevel.TRIM_MEMORY_MODERATE,
        ComponentCallbacks2.TRIM_MEMORY_COMPLETE to MemoryTrimLevel.TRIM_MEMORY_COMPLETE,
    )

    val UI_HIDDEN_SET: Set<MemoryTrimLevel> =
        setOf(MemoryTrimLevel.TRIM_MEMORY_UI_HIDDEN)
    val RUNNING_SET: Set<MemoryTrimLevel> = setOf(
        MemoryTrimLevel.TRIM_MEMORY_RUNNING_MODERATE,
        MemoryTrimLevel.TRIM_MEMORY_RUNNING_LOW,
        MemoryTrimLevel.TRIM_MEMORY_RUNNING_CRITICAL
    )
    val BACKGROUND_SET: Set<MemoryTrimLevel> = setOf(
        MemoryTrimLevel.TRIM_MEMORY_BACKGROUND,
        MemoryTrimLevel.TRIM_MEMORY_MODERATE,
        MemoryTrimLevel.TRIM_MEMORY_COMPLETE
    )

    /**
     * @see .formatKilobytes
     */
    fun formatMegabytes(bytes: Long): String {
        // Integer division truncates at each step. For 5,000,000 bytes, dividing by 1024 gives
        // 4882, and dividing again gives 4, so the result is "4 MB".
        return "${bytes / 1024 / 1024} MB"
    }

    fun formatKilobytes(bytes: Long): String {
        // 1536 bytes gives "1 KB", and any count below 1024 gives "0 KB".
        return "${bytes / 1024} KB"
    }

}
