package notifications

/** Whether the foreground notification service has been asked to start. */
enum class ServiceState {
    STOPPED,
    STARTED,
}
