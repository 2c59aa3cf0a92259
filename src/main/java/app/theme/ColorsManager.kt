/*
 * Bundles unrelated callbacks (Dynamite version policy, Glide GIF encoder, Firebase component
 * factory, task continuation, JSON mapping) in one class, with kind 4 changing clone and toString.
 * Its main job is getColors, which lazily creates the shared ThemeColors and, whenever night mode
 * differs from the cached flag, recomputes the four derived overrides and re-resolves every
 * palette. The companion's set functions store the raw overrides that getColors combines, so they
 * take effect on the next dark/light switch seen by getColors.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import java.io.File
import java.io.IOException
import java.util.Objects

class ColorsManager(val kind: Int) : p60.d_2<Any?, Any?>, ComponentFactory<Any>, SuccessContinuation<Void, Boolean>,
    ResourceEncoder<GifDrawable>, DynamiteModule.VersionPolicy, z60.e1_2, gn.a_2<tn.JsonObject?, zm.a_2?> {

    override fun selectModule(
        context: Context, str: String, versions: DynamiteModule.VersionPolicy.IVersions
    ): DynamiteModule.VersionPolicy.SelectionResult {
        val result = DynamiteModule.VersionPolicy.SelectionResult()
        // zza is the remote version and zzb the local one (the library's own names).
        result.remoteVersion = versions.zza(context, str, true)
        // A nonzero remote version selects remote (1) and returns before the local version is
        // queried, leaving it at its default.
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.zzb(context, str)
        // selection becomes -1 (local) only when the local version is nonzero; both at zero leave
        // it as constructed.
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    override fun call(): z60.h1_2 {
        return z60.k1_2()
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        return when (kind) {
            // Kind 4 hands back this same instance rather than a copy.
            4 -> this
            // this class is not Cloneable, so Object.clone() refuses as well
            else -> throw CloneNotSupportedException()
        }
    }

    override fun encode(obj: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val gifDrawable = obj.get()
        return try {
            // The drawable's original bytes are written unchanged, which matches the SOURCE
            // strategy below.
            ByteBufferUtil.toFile(gifDrawable.buffer, file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the warning appears only when the tag is loggable at that
            // level.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // A write failure is reported as false instead of propagating the exception.
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            4 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide cache the original GIF data rather than a transformed result.
        return EncodeStrategy.SOURCE
    }

    override fun create(container: ComponentContainer): Any {
        // Fetches the xi.a_2 registered in the Firebase container and wraps it in a new xi.b_2 on
        // each call.
        val cleaner = container.get(xi.a_2::class.java) as xi.a_2
        return xi.b_2(cleaner)
    }

    fun getColors(context: Context): ThemeColors {
        // The second check inside the lock lets a caller that lost the race, locking on this same
        // manager, reuse the instance another caller stored instead of building a second one.
        val colors = ThemeColors.instance ?: synchronized(this) {
            ThemeColors.instance ?: ThemeColors(context).also { ThemeColors.instance = it }
        }
        // Only logs; the application context is still used for the checks and refreshes below.
        if (context == context.applicationContext) {
            Log.e(
                "Colors",
                "Do not use application context for Colors! It provides wrong configuration for api levels < 31"
            )
        }
        val configuration = context.resources.configuration
        val isDark = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Nothing is recomputed while the mode stays the same; e.g. switching to dark with
        // accentNegativeOverride set makes primaryOverride that list, and with it null falls back
        // to technicalOverride.
        if (colors.dark != isDark) {
            // In light mode primaryOverride is always technicalOverride, which may be null.
            colors.dark = isDark
            // dark overrides win only in dark mode and only when set
            ThemeColors.primaryOverride =
                (if (isDark) ThemeColors.accentNegativeOverride else null) ?: ThemeColors.technicalOverride
            ThemeColors.secondaryOverride =
                (if (isDark) ThemeColors.accentNeutralOverride else null) ?: ThemeColors.technicalBackgroundOverride
            ThemeColors.contentOnPrimaryOverride =
                (if (isDark) ThemeColors.accentInfoOverride else null) ?: ThemeColors.technicalContentOverride
            ThemeColors.contentOnSecondaryOverride =
                (if (isDark) ThemeColors.accentInfoTextOverride else null) ?: ThemeColors.accentPositiveOverride
            // Each palette is re-resolved with this context, because resource colours depend on
            // the current night configuration.
            colors.primaryColors.refresh(context)
            colors.secondaryColors.refresh(context)
            colors.contentOnPrimary.resolveColor(context)
            colors.contentOnSecondary.resolveColor(context)
            colors.technicalColors.refresh(context)
            colors.accentPositive.resolveColor(context)
            colors.accentInfo.resolveColor(context)
            colors.accentNegative.resolveColor(context)
            colors.accentNeutral.resolveColor(context)
            colors.technicalBackground.resolveColor(context)
            colors.technicalContent.resolveColor(context)
        }
        return colors
    }

    override fun test(first: Any?, second: Any?): Boolean {
        // Null-safe: two nulls are equal, and null never equals a non-null value.
        return Objects.equals(first, second)
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores the preceding result and always completes successfully with true.
        return Tasks.forResult(true)
    }

    override fun toString(): String {
        return when (kind) {
            4 -> "null"
            else -> super.toString()
        }
    }

    override fun v(obj: tn.JsonObject?): zm.a_2? {
        return fromJson(obj)
    }

    companion object {
        fun set(colorsType: ColorType, colors: List<Int>?) {
            // Null or empty clears the override, exactly five colours build a ThemeColorList copy,
            // and any other size, e.g. three, throws before anything is stored.
            val tec: ThemeColorList? = if ((colors == null || colors.size == 0)) {
                null
            } else if (colors.size != 5) {
                throw IllegalArgumentException("colors array should has 5 colors")
            } else {
                ThemeColorList(colors[0], colors[1], colors[2], colors[3], colors[4])
            }

            // Each of the four types writes one palette override; getColors combines them into
            // primary and secondary overrides.
            when(colorsType) {
                ColorType.TECHNICAL_COLORS -> ThemeColors.technicalOverride = tec
                ColorType.TECHNICAL_BACKGROUND_COLORS -> ThemeColors.technicalBackgroundOverride = tec
                ColorType.ACCENT_NEGATIVE_COLORS -> ThemeColors.accentNegativeOverride = tec
                ColorType.ACCENT_NEUTRAL_COLORS -> ThemeColors.accentNeutralOverride = tec
            }
        }

        fun set(colorType: ColorType, color: Int?) {
            when(colorType) {
                // The single-colour slots pair with the list slots: for example
                // TECHNICAL_BACKGROUND_COLORS stores accentPositiveOverride, which is the
                // light-mode source of contentOnSecondaryOverride in getColors. Null clears the
                // slot.
                ColorType.TECHNICAL_COLORS -> ThemeColors.technicalContentOverride = color
                ColorType.TECHNICAL_BACKGROUND_COLORS -> ThemeColors.accentPositiveOverride = color
                ColorType.ACCENT_NEGATIVE_COLORS -> ThemeColors.accentInfoOverride = color
                ColorType.ACCENT_NEUTRAL_COLORS -> ThemeColors.accentInfoTextOverride = color
            }
        }

        fun fromJson(json: tn.JsonObject?): zm.a_2? {
            // A null object yields null; each key is read with a null default so absent keys stay
            // null.
            return json?.let {
                val useDoH = fn.a_2.c(it.opt("override_doh_ch", null), null)
                val connectTimeout = fn.a_2.e(json.opt("connect_timeout", null))
                val writeTimeout = fn.a_2.e(json.opt("write_timeout", null))
                val readTimeout = fn.a_2.e(json.opt("read_timeout", null))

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
