package classids

import names.ClassId
import names.FqName

/**
 * Class ids of loaded Java classes.
 */
object ClassIds {

    /**
     * The id of a class: its package, and its name inside the package with nested names joined by
     * dots (`a.b.Outer$Inner` gives package `a.b` and name `Outer.Inner`). Local and anonymous
     * classes are marked local.
     */
    @JvmStatic
    fun fromClass(klass: Class<*>): ClassId {
        val binaryName = klass.name
        val packageName = klass.`package`?.name ?: binaryName.substringBeforeLast('.', "")
        val relativeName = binaryName.removePrefix(if (packageName.isEmpty()) "" else "$packageName.").replace('$', '.')
        return ClassId(FqName(packageName), FqName(relativeName), klass.isLocalClass || klass.isAnonymousClass)
    }
}
