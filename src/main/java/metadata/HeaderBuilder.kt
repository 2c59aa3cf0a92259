package metadata

/**
 * Collects the parts of a Kotlin class header while its metadata annotation is read: the kind,
 * the version, the data strings ("d1"), the string table ("d2") and the extra values.
 */
class HeaderBuilder {
    @JvmField var kind: HeaderKind = HeaderKind.UNKNOWN
    @JvmField var metadataVersion: IntArray? = null
    @JvmField var data: Array<String>? = null
    @JvmField var strings: Array<String>? = null
    @JvmField var extraString: String? = null
    @JvmField var extraInt: Int = 0
}
