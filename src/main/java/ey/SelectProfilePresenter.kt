package ey

import android.app.Activity
import animation.EnterAnimation
import app.api.Profile
import app.consumers.SwitchFunction
import app.driver.ui.SelectItemHolder
import app.format.CardFormatter
import app.logging.LogLevel
import app.modal.ModalCallback
import app.screen.ActivityNavigator
import app.ui.recycler.AndroidListView
import items.ItemList
import listitems.ItemKey
import java.util.function.Consumer

/**
 * The flow step that lets the driver pick a profile. profileSelected is set once the picker page
 * has been opened. It is the controller of that page (SelectItemActivity): the page lists the
 * profiles by name, and the one the driver taps goes to onSelected as the page closes.
 */
class SelectProfilePresenter(
    @JvmField val host: Host,
    private val navigator: ActivityNavigator,
    private val logger: CardFormatter,
) : ModalCallback {
    /** How the step's pages enter. */
    class Host(@JvmField val enterAnim: EnterAnimation)

    @JvmField
    var profileSelected = false

    /** The profiles the driver picks from. */
    @JvmField
    var profiles: List<Profile> = emptyList()

    /** What is done with the profile the driver taps. */
    @JvmField
    var onSelected: Consumer<Profile>? = null

    fun navigator(): Any = navigator

    /** Logs the opening of a page, with the controller id and the enter animation. */
    fun logEvent(event: String, pageId: Int?, enterAnim: EnterAnimation) {
        logger.log(LogLevel.TRACE, null, "$event($pageId, $enterAnim)")
    }

    /** The page started: its item list (SwitchFunction 18) shows the profiles' names. */
    override fun onActivityStarted(activity: Activity) {
        // Back leaves the app, as the work screen's does: the picker stays until a profile is picked.
        (activity as app.views.BaseModalActivity).getExitState().action = Runnable { activity.moveTaskToBack(true) }
        val list = SwitchFunction(18).apply(activity) as AndroidListView
        list.setListAdapter(object : ItemList {
            override fun size(): Int = profiles.size

            override fun bind(key: ItemKey, holder: Any) {
                val profile = profiles[key.index]
                val row = holder as SelectItemHolder
                row.name.setText(profile.name)
                row.itemView.setOnClickListener {
                    activity.finish()
                    onSelected?.accept(profile)
                }
            }
        })
    }
}
