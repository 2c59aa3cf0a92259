/*
 * Adapts a Kotlin function to a LiveData Observer, calling the function with each changed value.
 * It also exposes that function as its function delegate, so that observers compare and hash by
 * the wrapped function.
 */
package app.challenge.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every value to [function]; two observers are equal
 * when they wrap the same function.
 */
class FunctionObserver(function: (Any?) -> Any?, @JvmField val kind: Int) : Observer<Any?>, FunctionAdapter {

    /**
     * The wrapped lambda, used for both dispatch and identity.
     */
    @JvmField
    val function: (Any?) -> Any?

    init {
        when (kind) {
            1 -> this.function = function
            else -> this.function = function
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function
            else -> function
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }

    /**
     * Any Observer that is also a FunctionAdapter can be equal, so two wrappers around one
     * function match regardless of their kind values.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> if (other is Observer<*> && other is FunctionAdapter) {
                function == other.getFunctionDelegate()
            } else {
                false
            }
            else -> if (other is Observer<*> && other is FunctionAdapter) {
                function == other.getFunctionDelegate()
            } else {
                false
            }
        }
    }

    /**
     * Hashing on the function alone keeps equal observers hashing alike.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
