/*
 * A single RuntimeException whose integer kind selects its message, cause and stack-trace
 * behaviour. Overloads differ by parameter shape, and several store a fixed kind (24, 9 or 10)
 * whatever their arguments.
 */
package app.exceptions

import java.security.NoSuchAlgorithmException

import text.CardFormatter

class VariantException : RuntimeException {

    @JvmField
    val kind: Int

    constructor(kind: Int, message: String?, cause: Throwable?)
            : super(message, cause) {
        this.kind = kind
    }

    constructor(errorCode: Int, cause: Throwable?)
            : super(cause) {
        this.kind = errorCode
    }

    /**
     * The Char parameter serves only to tell this overload apart.
     */
    constructor(message: String?, kind: Int, none: Char)
            : super(message) {
        this.kind = kind
    }

    /**
     * The kind argument is not stored; this overload always sets kind 24.
     */
    constructor(message: String, kind: Int)
            : super(message, null) {
        this.kind = 24
    }

    /**
     * Keeps the wrapped throwable's message, or "" when it is null, and takes its cause rather
     * than the throwable itself.
     */
    constructor(t: Throwable)
            : super(t.message ?: "", t.cause) {
        this.kind = 24
    }

    constructor(format: String?, args: Array<Any?>?)
            : super(CardFormatter.format(format, args), null) {
        this.kind = 9
    }

    constructor(
        cause: NoSuchAlgorithmException?,
        format: String?,
        args: Array<Any?>?,
    ) : super(
        CardFormatter.format(format, args),
        cause
    ) {
        this.kind = 10
    }

    /**
     * Kind 25 passes a null message, but the message getter supplies its own text for 25 anyway.
     */
    constructor(kind: Int)
            : super(if (kind == 25)
        null
    else "Message was missing required fields.  (Lite runtime could not determine which fields were missing).") {
        this.kind = kind
    }

    /**
     * Only kind 23 keeps the message unchanged; for example "pool" with kind 7 becomes Connection
     * tracker "pool" has exceeded it's limits.
     */
    constructor(message: String?, kind: Int, unused: Byte)
            : super(if (kind == 23)
        message
    else
        "Connection tracker \"$message\" has exceeded it's limits."
            ) {
        this.kind = kind
        // Kind 23 carries an explicit null cause.
        if (kind == 23) initCause(null)
    }

    // ---- Overridden methods ----

    override fun fillInStackTrace(): Throwable =
        when (kind) {
            // Kind 15 returns itself without recording a stack trace.
            15   -> synchronized(this) { this }
            else -> super.fillInStackTrace()
        }

    override val message: String?
        get() = when (kind) {
            // Kind 25 always reports this fixed text, ignoring any constructor message.
            25   -> "Chain of Causes for CompositeException In Order Received =>"
            else -> super.message
        }

    companion object {
        const val KIND_NONE = 0
    }
}
