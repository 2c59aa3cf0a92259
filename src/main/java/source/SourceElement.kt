package source

/**
 * Where a declaration read from compiled metadata comes from; the annotation loader hands it on
 * with each annotation it reads.
 */
interface SourceElement
