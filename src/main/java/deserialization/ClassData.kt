package deserialization

import declarations.SourceInfo

/**
 * What is needed to build a class from its metadata: the name table, the class message, the
 * metadata version and where the class came from.
 */
class ClassData(
    @JvmField val nameResolver: Any,
    @JvmField val classProto: Any,
    @JvmField val metadataVersion: Any,
    @JvmField val sourceElement: SourceInfo
)
