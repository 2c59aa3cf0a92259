package hosts

import android.app.Activity

/**
 * Hosts a screen in [onBind], the activity that closes once the screen reports its result. A view
 * model reads what comes from its host here: [resultSubject] the result the hosted screen gives,
 * [stateChanges] the host's state changes, [menuEvents] the actions of the menu it shows.
 */
class ScreenHost(@JvmField val onBind: Activity) {
    @JvmField val resultSubject = subjects.ResultSubject()
    @JvmField val stateChanges: streams.EventStream = subjects.EventSubject()
    @JvmField val menuEvents: streams.EventStream = subjects.EventSubject()
}
