package checker

import typemodel.KotlinTypeMarker
import typemodel.SimpleTypeMarker

/**
 * How the checker turns a supertype found on the way up the hierarchy into the type it goes on
 * with, for example by substituting the arguments of the subtype.
 */
abstract class SupertypesPolicy {
    abstract fun transformType(context: TypeSystemContext, type: KotlinTypeMarker): SimpleTypeMarker
}
