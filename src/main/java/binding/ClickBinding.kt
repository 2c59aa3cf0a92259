package binding

import m70.PublishSubject

/** Clicks of a 3-D Secure page's top bar; the page's presenter subscribes to them. */
class ClickBinding {
    /** Gets an item each time the close icon is tapped. */
    @JvmField
    val as3DSecureCloseClicked: PublishSubject<Any> = PublishSubject()
}
