/*
 * Immutable value holding one session id; equality compares that id.
 */
package app.async

data class SessionDetails(
    val sessionId: String,
)
