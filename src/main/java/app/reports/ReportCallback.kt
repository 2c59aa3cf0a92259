package app.reports

import app.errors.ErrorReport
import app.sdk.Request
import com.google.android.gms.internal.mlkit_vision_face_bundled.be_2
import org.json.JSONObject
import java.io.File

/**
 * Told of the answer to sent reports: once the server took them, their saved files are deleted
 * so they are not sent again. kind 0 holds one ReportData, kind 1 a list of ErrorReport.
 */
class ReportCallback(@JvmField val reports: Any, @JvmField val kind: Int) : Request.Callback {

    override fun onCompleted(response: JSONObject?, error: Exception?) {
        if (error != null || response == null) {
            return
        }
        val names = when (kind) {
            0 -> listOf((reports as ReportData).fileName)
            else -> (reports as List<*>).map { (it as ErrorReport).fileName }
        }
        val dir = be_2.c() ?: return
        for (name in names) {
            if (name != null) {
                File(dir, name).delete()
            }
        }
    }
}
