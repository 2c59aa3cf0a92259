package loading

/** The visitor of an annotation's arguments, under the name the annotation loader gives it. */
typealias AnnotationArgumentVisitor = visitors.ArgumentVisitor
