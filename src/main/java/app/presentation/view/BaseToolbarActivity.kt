package app.presentation.view

import android.os.Bundle
import app.sidemenu.SideMenu
import app.ui.activity.ProgressViewHolder
import app.ui.activity.ToolbarTitle
import app.views.BaseModalActivity
import app.widgets.ButtonWidget
import app.widgets.IconWidget
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

/**
 * Base of the screens with a toolbar. The subclass sets a layout that holds the toolbar parts
 * (toolbar_icon_left, toolbar_title, toolbar_button_right) and the progress view (progress); each
 * part is looked up on its first read, so none may be read before the layout is set.
 */
abstract class BaseToolbarActivity : BaseModalActivity() {

    /** The left icon; a tap runs the screen's pending exit action, as the back button does. */
    @JvmField
    val leftIcon: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { IconWidget(this, R.id.toolbar_icon_left) }

    @JvmField
    val rightButton: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { ButtonWidget(this, R.id.toolbar_button_right) }

    @JvmField
    val titleView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { ToolbarTitle(this, R.id.toolbar_title) }

    @JvmField
    val progressView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { ProgressViewHolder(this, R.id.progress) }

    /** The side menu this screen shows, or null for a screen without one. */
    var navigator: SideMenu? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Binds the left icon once the layout is in place; a screen without one has nothing to bind.
        if (!isFinishing && findViewById<android.view.View?>(R.id.toolbar_icon_left) != null) {
            (leftIcon as s70.m<*>).value
        }
    }
}
