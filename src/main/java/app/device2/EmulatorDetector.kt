/*
 * Decides whether the device looks like an emulator by asking PackageManager for known emulator
 * package names. detect wraps that check in a Callable, so the lookups run only when that Callable
 * is called. The companion also keeps lists of phone numbers, device IDs and IMSIs.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager
import java.util.concurrent.Callable
import app.payment3.q_2
import m60.t_2

class EmulatorDetector(
    val context: Context,
    val variant: Int,
) : Detector {
    override fun detect(): t_2<Any> {
        // True when one of the known emulator packages is installed.
        fun hasEmulatorPackage(): Boolean = EMULATOR_PACKAGES.any { packageName ->
            try {
                // A package counts as present when getPackageInfo returns without throwing
                // NameNotFoundException. Because any stops at the first match, finding the first
                // package skips the other two lookups.
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        return when (variant) {
            0 -> q_2.f(a70.d_2(Callable<Any> { hasEmulatorPackage() }, 1))
            else -> q_2.f(a70.d_2(Callable<Any> { hasEmulatorPackage() }, 1))
        }
    }

    companion object {

        val EMULATOR_PACKAGES: Array<String> = arrayOf(
            "com.google.android.launcher.layouts.genymotion",
            "com.bluestacks",
            "com.bignox.app"
        )
        val EMULATOR_PHONE_NUMBERS: Array<String> = arrayOf(
            "15555215554", "15555215556", "15555215558", "15555215560",
            "15555215562", "15555215564", "15555215566", "15555215568",
            "15555215570", "15555215572", "15555215574", "15555215576",
            "15555215578", "15555215580", "15555215582", "15555215584"
        )
        val EMULATOR_DEVICE_IDS: Array<String> = arrayOf(
            "000000000000000",
            "e236e0728c92b092",
            "012345678912345"
        )
        val EMULATOR_IMSIS: Array<String> = arrayOf(
            "310260000000000"
        )
    }
}
