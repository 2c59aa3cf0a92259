package features

/**
 * What the features module needs from the app: the feature configuration in use.
 */
class FeatureDependency(@JvmField val config: FeatureConfig)
