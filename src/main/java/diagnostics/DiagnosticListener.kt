package diagnostics

/**
 * Told what the profile installer found and how the installation ended.
 */
interface DiagnosticListener {
    /** The baseline profile shipped with the app is compressed. */
    fun logCompressedProfile()

    /** The installation ended with [resultCode]; [throwable] may hold the cause of a failure. */
    fun onResultCode(resultCode: Int, throwable: Any?)
}
