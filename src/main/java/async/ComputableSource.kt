package async

/** A source whose computation is started on demand, once its observers are in place. */
fun interface ComputableSource {
    fun oToSComputable()
}
