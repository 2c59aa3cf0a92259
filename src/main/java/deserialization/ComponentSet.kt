package deserialization

import annotationloading.AnnotationLoader
import caching.LookupCache
import classdata.ClassDataSource
import declarations.ModuleData
import packages.PackageFragmentSource
import storage.StorageProvider
import typechecking.TypeCheckerImpl

/**
 * Everything metadata deserialization of one module needs, gathered in one place so each
 * deserializer can reach the others.
 */
class ComponentSet(
    @JvmField val storageManager: StorageProvider,
    @JvmField val moduleDescriptor: ModuleData,
    @JvmField val classDataFinder: ClassDataSource,
    @JvmField val annotationAndConstantLoader: AnnotationLoader,
    @JvmField val packageFragmentProvider: PackageFragmentSource,
    @JvmField val errorReporter: Any?,
    @JvmField val localClassResolver: Any?,
    @JvmField val fictitiousClassDescriptorFactories: Any?,
    @JvmField val notFoundClasses: com.google.firebase.messaging.p_2,
    @JvmField val additionalClassPartsProvider: Any?,
    @JvmField val platformDependentDeclarationFilter: Any?,
    @JvmField val extensionRegistry: Any?,
    @JvmField val kotlinTypeChecker: TypeCheckerImpl,
    @JvmField val lookupCache: LookupCache,
    @JvmField val typeAttributeTranslators: List<*>,
    @JvmField val settings: ComponentSettings
)
