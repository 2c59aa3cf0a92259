package app.logs

/**
 * Size limits of the in-memory log buffer: [maxLines] is how many lines a buffer keeps and
 * [maxBufferLines] the most it may ever hold.
 */
class LogBufferConfig(@JvmField val maxLines: Int, @JvmField val maxBufferLines: Int) {

    companion object {
        /** The limits in force; new buffers read them when they are created. */
        @JvmField
        var current = LogBufferConfig(500, 1000)
    }
}
