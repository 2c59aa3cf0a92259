/*
 * Names each Android memory-trim level and gives it a fixed readable description; the enum stores
 * no numeric level, so its ordinals do not equal the platform's constant values.
 */
package app.memory

/**
 * The levels the system passes to onTrimMemory, each with the sentence the memory log prints for
 * it.
 */
enum class MemoryTrimLevel(val description: String) {
    TRIM_MEMORY_UI_HIDDEN("The app's UI is no longer visible; UI resources can be released."),
    TRIM_MEMORY_RUNNING_MODERATE("The app is running and not killable, but the device is beginning to run low on memory."),
    TRIM_MEMORY_RUNNING_LOW("The app is running and not killable, but the device is running much lower on memory."),
    /**
     * The last of the three running levels, listed from least to most memory pressure; the
     * background levels below follow the same order.
     */
    TRIM_MEMORY_RUNNING_CRITICAL("The app is running and not killable, but the device is very low on memory; background processes are being killed."),
    TRIM_MEMORY_BACKGROUND("The process has gone onto the LRU list and is near its start."),
    TRIM_MEMORY_MODERATE("The process is around the middle of the background LRU list."),
    TRIM_MEMORY_COMPLETE("The process is one of the first to be killed if the system does not recover memory."),
}
