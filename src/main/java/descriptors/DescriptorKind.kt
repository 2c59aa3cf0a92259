package descriptors

/**
 * How a member declaration came to be: declared in source, inherited without an override, made by
 * delegation or synthesized by the compiler.
 */
enum class DescriptorKind {
    DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED
}
