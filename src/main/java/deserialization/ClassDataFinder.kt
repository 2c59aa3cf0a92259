package deserialization

import names.ClassId

/**
 * Finds the metadata of a class by its id; null when the class is not there.
 */
interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}
