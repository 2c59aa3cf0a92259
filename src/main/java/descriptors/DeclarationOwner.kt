package descriptors

/**
 * The declaration (class, package or function) that contains another declaration.
 */
interface DeclarationOwner
