package metadata

/**
 * What kind of compiled Kotlin file a class header describes, by the id stored in its metadata.
 */
enum class HeaderKind(val id: Int) {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    companion object {
        /** Each kind by its id. */
        @JvmField
        val entryById: Map<Int, HeaderKind> = entries.associateBy { it.id }
    }
}
