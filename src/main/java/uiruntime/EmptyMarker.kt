package uiruntime

import androidx.compose.runtime.Composer

/** What the composer remembers for a slot that holds no value yet. */
object EmptyMarker {
    @JvmField
    val VALUE: Any? = Composer.Empty
}
