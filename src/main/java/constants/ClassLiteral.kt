package constants

import names.ClassId

/**
 * A class literal found in metadata, such as `Array<Array<String>>::class`: the class and how many
 * array levels wrap it.
 */
class ClassLiteral(
    @JvmField val classId: ClassId,
    @JvmField val arrayNestedness: Int,
) {
    override fun toString(): String = "Array<".repeat(arrayNestedness) + classId + ">".repeat(arrayNestedness) + "::class"
}
