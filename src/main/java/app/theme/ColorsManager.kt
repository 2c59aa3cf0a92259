package app.theme

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.dispatch7.TaggedDispatcher
import java.io.File
import java.io.IOException
import java.util.Objects

class ColorsManager(val kind: Int) : p60.d_2, qf.d_2, SuccessContinuation<Void, Boolean>, k8.k_2<x8.b_2>,
    yb.d_2, z60.e1_2, gn.a_2<tn.c_2?, zm.a_2?> {

    override fun a(context: Context, str: String, versions: yb.c_2): g90.i_2 {
        val result = g90.i_2()
        result.b = versions.a(context, str, true)
        // A nonzero first check sets c to 1 and returns before versions.b is queried, leaving a at
        // its default.
        if (result.b != 0) {
            result.c = 1
            return result
        }
        result.a = versions.b(context, str)
        // c becomes -1 only when versions.b returns nonzero; both checks at zero leave c as
        // constructed.
        if (result.a != 0) {
            result.c = -1
        }
        return result
    }

    override fun call(): z60.h1_2 {
        return z60.k1_2()
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        return when (kind) {
            // Kind 4 hands back the same instance instead of a copy.
            4 -> this
            // this class is not Cloneable, so Object.clone() refuses as well
            else -> throw CloneNotSupportedException()
        }
    }

    override fun d(obj: m8.z_2<x8.b_2>, file: File, options: k8.h_2): Boolean {
        val gifDrawable = obj.get()
        return try {
            g9.b_2.d((gifDrawable.a.b as x8.f_2).a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // 5 is Log.WARN; exceptions other than IOException propagate to the caller.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            4 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun f(options: k8.h_2): Int {
        return 1
    }

    override fun g(container: y.m1_2): Any {
        val shared = xi.b_2.Z
        val cleaner = container.a(xi.a_2::class.java) as xi.a_2
        return xi.b_2(0)
    }

    fun getColors(context: Context): ThemeColors {
        // Double-checked: the first caller's context builds the shared instance; later contexts
        // only drive the night-mode refresh below.
        val colors = ThemeColors.instance ?: synchronized(this) {
            ThemeColors.instance ?: ThemeColors(context).also { ThemeColors.instance = it }
        }
        // Only logged; the application context is still used for the lookup below.
        if (context == context.applicationContext) {
            Log.e(
                "Colors",
                "Do not use application context for Colors! It provides wrong configuration for api levels < 31"
            )
        }
        val configuration = context.resources.configuration
        val isDark = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Palettes refresh only when the night flag flips, so other configuration changes in a new
        // context are not reapplied here.
        if (colors.darkMode != isDark) {
            // In light mode activeTechnical is always technicalOverride, which may be null.
            colors.darkMode = isDark
            // dark overrides win only in dark mode and only when set
            ThemeColors.activeTechnical =
                (if (isDark) ThemeColors.accentNegativeOverride else null) ?: ThemeColors.technicalOverride
            ThemeColors.activeTechnicalBackground =
                (if (isDark) ThemeColors.accentNeutralOverride else null) ?: ThemeColors.technicalBackgroundOverride
            ThemeColors.activeTechnicalContent =
                (if (isDark) ThemeColors.accentInfoOverride else null) ?: ThemeColors.technicalContentOverride
            ThemeColors.activeAccentPositive =
                (if (isDark) ThemeColors.accentInfoTextOverride else null) ?: ThemeColors.accentPositiveOverride
            colors.backgroundColors.refresh(context)
            colors.contentColors.refresh(context)
            colors.primaryPalette.update(context)
            colors.secondaryPalette.update(context)
            colors.technicalColors.refresh(context)
            colors.accentPositive.update(context)
            colors.accentInfo.update(context)
            colors.accentNegative.update(context)
            colors.accentNeutral.update(context)
            colors.accentWarning.update(context)
        }
        return colors
    }

    override fun test(first: Any?, second: Any?): Boolean {
        return Objects.equals(first, second)
    }

    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun toString(): String {
        return when (kind) {
            4 -> "null"
            else -> super.toString()
        }
    }

    override fun v(obj: tn.c_2?): zm.a_2? {
        return fromJson(obj)
    }

    companion object {
        fun set(colorsType: ColorType, colors: List<Int>?) {
            // Null or empty clears the override; any size other than 5 throws, so a partial
            // palette is never stored.
            val tec: TaggedDispatcher? = if ((colors == null || colors.size == 0)) {
                null
            } else if (colors.size != 5) {
                throw IllegalArgumentException("colors array should has 5 colors")
            } else {
                TaggedDispatcher(colors[0], colors[1], colors[2], colors[3], colors[4])
            }

            when(colorsType) {
                ColorType.TECHNICAL_COLORS -> ThemeColors.technicalOverride = tec
                ColorType.TECHNICAL_BACKGROUND_COLORS -> ThemeColors.technicalBackgroundOverride = tec
                ColorType.ACCENT_NEGATIVE_COLORS -> ThemeColors.accentNegativeOverride = tec
                ColorType.ACCENT_NEUTRAL_COLORS -> ThemeColors.accentNeutralOverride = tec
            }
        }

        /**
         * A null color clears the single-value override for that type.
         */
        fun set(colorType: ColorType, color: Int?) {
            when(colorType) {
                ColorType.TECHNICAL_COLORS -> ThemeColors.technicalContentOverride = color
                ColorType.TECHNICAL_BACKGROUND_COLORS -> ThemeColors.accentPositiveOverride = color
                ColorType.ACCENT_NEGATIVE_COLORS -> ThemeColors.accentInfoOverride = color
                ColorType.ACCENT_NEUTRAL_COLORS -> ThemeColors.accentInfoTextOverride = color
            }
        }

        fun fromJson(json: tn.c_2?): zm.a_2? {
            // A null object yields null; otherwise only fields that parsed non-null are copied,
            // and the rest keep zm.a_2's defaults.
            return json?.let {
                val useDoH = fn.a_2.c(it.m("override_doh_ch", null), null)
                val connectTimeout = fn.a_2.e(json.m("connect_timeout", null))
                val writeTimeout = fn.a_2.e(json.m("write_timeout", null))
                val readTimeout = fn.a_2.e(json.m("read_timeout", null))

                // to prevent empty object creation
                return if (zo.a_2.a(useDoH, connectTimeout, writeTimeout, readTimeout)) {
                    null
                } else {
                    zm.a_2().also { obj ->
                        useDoH?.let { obj.b = it }
                        connectTimeout?.let { obj.c = it }
                        writeTimeout?.let { obj.d = it }
                        readTimeout?.let { obj.e = it }
                    }
                }
            }
        }
    }
}
