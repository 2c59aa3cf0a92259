package app.widgets

import android.view.View
import app.views.BaseModalActivity

/**
 * A toolbar icon of a modal screen. A tap runs the screen's pending exit action, the same as the
 * back button: the stored action while the exit state is enabled, or finishing without one. A
 * click the page's presenter has bound to the icon (its EXIT) is kept.
 */
class IconWidget(activity: BaseModalActivity, id: Int) {

    val view: View = activity.findViewById(id)

    init {
        if (!view.hasOnClickListeners()) view.setOnClickListener { activity.runPendingAction() }
    }
}
