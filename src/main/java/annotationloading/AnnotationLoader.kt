package annotationloading

/**
 * Loads the annotations and constant values of deserialized declarations; the descriptor
 * components receive it when they are built.
 */
interface AnnotationLoader
