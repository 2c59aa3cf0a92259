package features

/**
 * Which features are on: the keys the server enabled for this driver.
 */
class FeatureConfig(@JvmField val enabled: Set<String>)
