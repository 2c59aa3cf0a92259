package text

/** Text builders shared on each thread, reused instead of making a new one per string. */
object TextBuffers {
    @JvmField
    val shared: ThreadLocal<StringBuilder> = ThreadLocal.withInitial { StringBuilder() }
}
