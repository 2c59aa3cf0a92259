package annotations

/** The annotations carried by one declaration, as a descriptor copier adds them. */
interface AnnotationSet
