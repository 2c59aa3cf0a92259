package app.ui.activity

/** Whether the side menu drawer is open now; a DrawerStateListener keeps it up to date. */
class DrawerState {
    @JvmField
    var open: Boolean = false
}
