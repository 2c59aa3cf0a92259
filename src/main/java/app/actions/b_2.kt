package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds an on/off flag as Compose state, so the views that read [X] redraw when it flips. */
class b_2 {
    /** The flag; ActionInvoker kind 0 flips it. */
    @JvmField
    val X: MutableState<Boolean> = mutableStateOf(false)
}
