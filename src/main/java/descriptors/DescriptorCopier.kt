package descriptors

import annotations.AnnotationSet
import declarations.SourceInfo
import kotlin.collections.i0_2
import names.Identifier
import types.TypeRef
import visibilities.VisibilityKind

/**
 * Builds a copy of a member descriptor with some of its parts replaced. Each setter returns the
 * copier, so calls can be chained; [build] makes the copy.
 */
interface DescriptorCopier {
    fun withOwner(owner: DeclarationOwner): DescriptorCopier

    fun withModality(modality: ModalityKind): DescriptorCopier

    fun withVisibility(visibility: VisibilityKind): DescriptorCopier

    fun withKind(kind: DescriptorKind): DescriptorCopier

    fun withName(name: Identifier): DescriptorCopier

    fun withParameters(parameters: i0_2): DescriptorCopier

    fun withTypeParameters(parameters: List<*>): DescriptorCopier

    fun withType(type: TypeRef): DescriptorCopier

    fun withSource(source: SourceInfo): DescriptorCopier

    fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopier

    fun withNoMetadata(): DescriptorCopier

    fun withUserData(): DescriptorCopier

    fun withNoExtraFlags(): DescriptorCopier

    fun withNoDefault(): DescriptorCopier

    fun withNoSubtypes(): DescriptorCopier

    fun getSelf(): DescriptorCopier

    fun build(): CopiedDescriptor
}
