package analytics

/** The analytics part of the app graph; its client is built on first use. */
class AnalyticsComponent(val analytics: Lazy<Any>)
