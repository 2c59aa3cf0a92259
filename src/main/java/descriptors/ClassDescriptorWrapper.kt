/*
 * Wraps a class descriptor, exposing its default type, so that two wrappers are equal exactly when
 * their descriptors are equal.
 */
package descriptors

import types.KotlinType

import declarations.ClassDescriptor

class ClassDescriptorWrapper(val classDescriptor: ClassDescriptor) : DescriptorContract {
    override val defaultType: KotlinType
        get() = classDescriptor.defaultType

    /**
     * Anything that is not a wrapper compares unequal, because the safe cast yields null.
     */
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassDescriptorWrapper)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
}
