package declarations

/**
 * Where a declaration comes from (a source file, a class file or nowhere).
 */
interface SourceInfo
