package hosts

import android.app.Activity

/** Hosts a screen in [onBind], the activity that closes once the screen reports its result. */
class ScreenHost(@JvmField val onBind: Activity)
