package descriptors

/**
 * Whether a declaration can be overridden or subclassed.
 */
enum class ModalityKind {
    FINAL, SEALED, OPEN, ABSTRACT
}
