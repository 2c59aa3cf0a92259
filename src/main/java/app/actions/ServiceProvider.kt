/*
 * Supplies values on demand through one function object whose selector, fixed at construction,
 * decides what invoke produces. Some branches build a new object on every call, others return
 * shared defaults or registry lookups. Two branches throw because a required composition local is
 * absent. Two find hidden SQLite methods by reflection and return null when the lookup fails.
 * Selectors with no branch of their own give null.
 */
package app.actions

import android.util.Log
import com.google.android.gms.internal.mlkit_vision_face_bundled.y0_2
import runtime.ChallengeProgressFactory
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.jvm.internal.m0_2
import m1.w0_2
import m1.w_2
import ui.WaypointImageView
import okhttp3.ConnectionPool
import serialization.EnumSerializers
import serialization.TextSerializer
import json.JsonConfig
import debug.SystemDebugInfo
import hcaptcha.HCaptchaOrientation
import hcaptcha.HCaptchaSize
import hcaptcha.HCaptchaTheme
import cards.CardFormatter
import container.AppContainer
import config.ConfigApi
import registry.AppRegistry
import monitoring.PerformanceMonitor
import session.SessionState
import payments.LaunchTracker
import androidx.compose.runtime.snapshots.SnapshotStateObserver as StateObserver
import handlers.ChangeHandler
import sqlite.SqliteReflection
import state.MapHolder
import app.misc.EntryRegistry
import app.init.AnalyticsToggle
import app.init.AutoInitListener
import app.init.ToggleListener
import websocket.SocketListener

class ServiceProvider(val selector: Int) : () -> Any? {
    /**
     * This constructor ignores its first argument and passes on only the selector.
     */
    constructor(dummy: Any?, selector: Int) : this(selector)
    override fun invoke(): Any? {
        when(selector) {
            0 -> return ActionDefaults.defaultValue
            // Serial names pair with the enum constants by position, so each array's order must
            // match values(); the annotation array has one null slot per constant.
            1 -> return EnumSerializers.create("com.stripe.hcaptcha.config.HCaptchaOrientation", HCaptchaOrientation.values(), arrayOf("portrait", "landscape"), arrayOfNulls<Array<Annotation>>(2))
            2 -> return EnumSerializers.create("com.stripe.hcaptcha.config.HCaptchaSize", HCaptchaSize.values(), arrayOf("invisible", "normal", "compact"), arrayOfNulls<Array<Annotation>>(3))
            3 -> return EnumSerializers.create("com.stripe.hcaptcha.config.HCaptchaTheme", HCaptchaTheme.values(), arrayOf("dark", "light", "contrast"), arrayOfNulls<Array<Annotation>>(3))
            4 -> return CardFormatter.create(AppContainer::class.java)
            5 -> return AppRegistry.getDefault().get(PerformanceMonitor::class.java)
            6 -> {
                // The result is a read-only view, so callers cannot add or remove entries but
                // still see later changes to the backing set.
                return Collections.unmodifiableSet(EntryRegistry.getInstance().entries)
            }
            7 -> return Calendar.getInstance().timeInMillis
            8 -> {
                try {
                    y0_2.c(m0_2.a)
                    val serializer = y0_2.a(TextSerializer.instance)
                    val map = SystemDebugInfo.collect()
                    // Only IOException is caught, and it yields the string "{}", so an I/O failure
                    // still returns valid JSON; other exceptions propagate.
                    return JsonConfig.json.encode(serializer, map)
                } catch (e: IOException) {
                    Log.d("JSDI", "Cannot build sysDebug")
                    return "{}"
                }
            }
            9 -> {
                // This selector is not meant to be called, and reaching it goes to a failure call
                // instead of producing a value.
                ChallengeProgressFactory.fail("Unexpected call to default provider")
            }
            10 -> return CardFormatter.create(ConfigApi::class.java)
            11 -> return SessionState()
            12 -> return ConnectionPool()
            13 -> return CardFormatter.create(SocketListener::class.java)
            14 -> return LaunchTracker(0)
            // error throws IllegalStateException, so this branch and selector 21 act as defaults
            // that fail when no enclosing scope provides the local.
            15 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            16 -> return android.os.Handler(android.os.Looper.getMainLooper())
            17 -> return AnalyticsToggle()
            18 -> return AutoInitListener()
            19 -> return ToggleListener()
            20 -> {
                // The observer is started before it is returned, so callers get one already
                // registered for snapshot change notifications.
                val ls = StateObserver(ChangeHandler(5))
                ls.start()
                return ls
            }
            21 -> error("CompositionLocal LocalLifecycleOwner not present")
            // hidden framework methods are looked up reflectively; null when unavailable
            22 -> return try {
                val m = android.database.sqlite.SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                // This is needed because the method is not public; any exception from the lookup
                // or from this call becomes null.
                m.isAccessible = true
                m
            } catch (e: Throwable) {
                null
            }
            23 -> return try {
                // This uses the getThreadSession method held by SqliteReflection and looks up a
                // four-argument beginTransaction on its return type; a null at either step
                // short-circuits to null.
                SqliteReflection.getThreadSessionMethod.value?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType, android.database.sqlite.SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType, android.os.CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
            24 -> return w_2.a
            25 -> return WaypointImageView()
            26 -> return w0_2(0)
            27 -> return MapHolder(LinkedHashMap())
            // Selector 28 and every selector without its own branch, negatives included, return
            // null.
            28 -> return null
            else -> return null
        }
    }
}
