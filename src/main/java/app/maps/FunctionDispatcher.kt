/*
 * Packs many small one-argument functions into a single Function1 and picks the body by the
 * operation code fixed at construction. Each call casts its argument to the type its branch
 * expects. The branch then builds a value, reads a string resource, sets a flag, notifies
 * observers or throws. Several codes do nothing and return Unit, and every code without its own
 * branch formats a map entry as text.
 */
package app.maps

import android.content.Context
import android.content.pm.PackageManager
import android.renderscript.RenderScript
import android.view.View
import androidx.compose.ui.platform.LocalContext
import composition.LocalScope
import composition.LocalValues
import devicebehavior.DefaultBehavior
import devicebehavior.LeanbackBehavior
import express.libya.driver.R
import failures.FailureFactory
import jsonconfig.JsonConfigBuilder
import nodes.NodeInfo
import observers.ObserverRegistry
import semantics.SemanticsKeys
import semantics.SemanticsMode
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import statekeeping.IndexState
import statekeeping.StateRegistry
import store.MapBackedStore
import values.ValueHolder

class FunctionDispatcher(val operation: Int) : Function1<Any?, Any?> {

    /**
     * Both arguments are ignored, and code 25 makes every call return Unit.
     */
    constructor(index: Int, registry: StateRegistry) : this(25)

    /**
     * If the argument has the wrong type for the chosen branch, the cast throws
     * ClassCastException.
     */
    override fun invoke(obj0: Any?): Any? = when (operation) {
        26 -> Unit
        25 -> Unit
        24 -> {
            val coords = obj0 as List<*>
            // Needs a list of at least two numbers: [3, 7] gives IndexState(3, 7), and 2.9 is
            // truncated to 2.
            IndexState((coords[0] as Number).toInt(), (coords[1] as Number).toInt())
        }
        23 -> Unit
        22 -> {
            val appContext = obj0 as Context
            appContext.getString(R.string.BackgroundRestrictions_Item_AppLaunchOptimization)
        }
        21 -> {
            val appContext = obj0 as Context
            appContext.getString(R.string.BackgroundRestrictions_Item_DeviceBatteryOptimization)
        }
        20 -> Unit
        19 -> {
            val value: Int = obj0 as Int
            // Only 10 is changed: 10 gives 0, while 7 stays 7.
            if (value == 10) 0 else value
        }
        18 -> {
            val builder = obj0 as JsonConfigBuilder
            builder.relaxed = true
            Unit
        }
        17 -> {
            val holder = obj0 as ValueHolder
            holder.secondary()
        }
        16 -> {
            val holder = obj0 as ValueHolder
            holder.primary()
        }
        15 -> Unit
        // Codes 12 to 14 never return; they throw whatever FailureFactory builds from the
        // argument.
        14 -> throw FailureFactory.create(obj0)
        13 -> throw FailureFactory.create(obj0)
        12 -> throw FailureFactory.create(obj0)
        11 -> Unit
        10 -> Unit
        9 -> {
            val receiver = obj0 as SemanticsReceiver
            SemanticsKeys.modeKey.set(receiver, SemanticsMode.value)
            Unit
        }
        8 -> {
            val receiver = obj0 as SemanticsReceiver
            SemanticsSetters.applyIntProperty(receiver, 0)
            Unit
        }
        7 -> Unit
        6 -> Unit
        5 -> {
            // Each observer is called with obj0 in list order while the lock is held, so the
            // observers run inside it.
            synchronized(ObserverRegistry.lock) {
                val observers = ObserverRegistry.observers as List<*>
                val size = observers.size
                for (index in 0 until size) {
                    (observers[index] as (Any?) -> Any?).invoke(obj0)
                }
            }
            Unit
        }
        4 -> MapBackedStore(obj0 as Map<*, *>)
        // True for every kind except 2.
        3 -> (obj0 as NodeInfo).kind != 2
        2 -> Unit
        1 -> {
            val scope = obj0 as LocalScope
            val context = LocalValues.current(scope, LocalContext) as Context
            // Devices that report the leanback feature get LeanbackBehavior, and all others get
            // DefaultBehavior.
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) DefaultBehavior.instance else LeanbackBehavior.instance
        }
        0 -> {
            val entry = obj0 as Pair<*, *>
            val viewProvider = entry.first as () -> Any?
            val index = (entry.second as Number).toInt()

            // A null view gives null instead of a pair; otherwise the view is paired with the
            // index.
            val view = viewProvider() as View?
            if (view != null) Pair(view, index) else null
        }
        27 -> {
            val value = obj0 as Float
            // The bound is inclusive: 0.5 gives true, 0.49 gives false.
            value >= 0.5f
        }
        28 -> {
            val appContext = obj0 as Context
            RenderScript.create(appContext)
        }
        else -> {
            // Any other code lands here: key "a" with arrayOf(1, 2) gives "a : [1, 2]", because
            // arrays print their contents.
            val entry = obj0 as Map.Entry<String, Any?>
            val value = entry.value
            "${entry.key} : ${if (value is Array<*>) value.contentToString() else value}"
        }
    }
}
