package references

import java.lang.ref.WeakReference

/**
 * A weak reference to an object; value is null once the object is gone.
 */
class Reference(target: Any?) {
    private val ref = WeakReference(target)

    val value: Any?
        get() = ref.get()
}
