package locationpolicy

import android.app.Activity
import android.view.View
import express.libya.driver.R
import ui.AttachHost
import ui.BaseBinder
import ui.ButtonField
import ui.SubjectProvider
import ui.ViewModelSubjects
import view.binding.CollectionScreen
import view.binding.ProgressHost
import view.binding.ValueProperty
import java.util.function.Function

/**
 * Binder of the select-channels page, where the driver picks the location settings. The page's
 * toolbar icon (toolbar) and progress (progress) are bound here; the other widgets stay unset until
 * the presenter's buildState assigns them.
 */
class LocationPolicyScreen(attachHost: AttachHost) : BaseBinder(attachHost) {
    lateinit var headerText: ValueProperty
    lateinit var changesText: ValueProperty
    lateinit var optionsList: ViewModelSubjects
    lateinit var saveButton: ButtonField

    /** The toolbar's left icon: shows an icon (an app.graphics.Icon) and sends its taps. */
    @JvmField
    val toolbar = ToolbarIcon(this)

    @JvmField
    val progress = ProgressHost(this, Function<Any?, Any?> { page -> (page as Activity).findViewById<View>(R.id.progress) })

    class ToolbarIcon(host: j3.ScreenHost) :
        CollectionScreen(host, Function<Any?, Any?> { page -> (page as Activity).findViewById<View>(R.id.toolbar_icon_left) }, uz.Extractor(5)),
        SubjectProvider {
        @JvmField
        val clicks = m70.Subject<Any>()

        override fun onBind(bound: Any?) {
            bz.PropertyBinder.viewOf(bound).setOnClickListener { _: View -> clicks.onNext(java.lang.Boolean.TRUE) }
            super.onBind(bound)
        }

        override fun onUnbind(bound: Any?) {
            if (bound != null) {
                bz.PropertyBinder.viewOf(bound).setOnClickListener(null)
            }
            super.onUnbind(bound)
        }

        override fun getSubject(): m70.Subject<Any> = clicks
    }
}
