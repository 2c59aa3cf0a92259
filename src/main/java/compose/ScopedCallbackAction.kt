/*
 * Passes flag, callback and offset to zc_2.a with p1 as ViewScope and update flags built from 1;
 * p2 is ignored.
 */
package compose

import com.google.android.gms.internal.mlkit_vision_face_bundled.zc_2
import e2.ViewEvents
import e2.ViewScope

class ScopedCallbackAction(
    val flag: Boolean,
    val callback: Function0<Unit>?,
    unused: Int,
    val offset: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        zc_2.a(flag, callback, p1 as ViewScope, ViewEvents.updateFlags(1), offset)
    }
}
