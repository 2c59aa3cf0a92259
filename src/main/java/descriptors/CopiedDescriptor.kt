package descriptors

/**
 * A member descriptor produced by a [DescriptorCopier].
 */
interface CopiedDescriptor
