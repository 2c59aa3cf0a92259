package app.reports

import org.json.JSONObject

/**
 * One saved crash-shield report: the file it was read from, when it happened and the stack it
 * records. Its text form is the JSON sent to the server.
 */
class ReportData(
    @JvmField val fileName: String?,
    @JvmField val timestamp: Long?,
    @JvmField val stack: String?,
) {

    /** A report is sent only with its time and its stack. */
    fun isValid(): Boolean = timestamp != null && !stack.isNullOrEmpty()

    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("callstack", stack).toString()
}
