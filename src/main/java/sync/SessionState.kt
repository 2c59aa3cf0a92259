package sync

/** Where a sync session's connection is. */
enum class SessionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
