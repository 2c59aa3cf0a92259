/*
 * Hosts a Compose screen inside a modal activity and passes actions raised on that screen to
 * whoever observes pageActions. onCreate does its setup only when the activity is not already
 * finishing. It sets the layout and writes an exit state, then builds the screen content from the
 * app's activity navigator and a LambdaDispatch and hands it to the ComposeView.
 */
package com.lanviren.taxi.android.presentation

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import composeinternal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import actions.IntentAction
import exitstate.ExitStateValue
import express.libya.driver.R
import app.flow.LambdaDispatch
import app.screen.ScreenContentLambda
import app.screen3.ScreenContract

class StateActivity : BaseModalActivity(), ScreenContract {

    /**
     * Holds an optional callback as Compose state, starting as null.
     */
    val stateHolder = mutableStateOf<(() -> Unit)?>(null)

    /** The actions the page raises, for the screen's controller to observe (sendAction posts here). */
    val pageActions: m70.b_2<Any> = m70.b_2.E()

    /** Passes an action raised on the page on to whoever observes pageActions. */
    fun sendAction(action: IntentAction) {
        pageActions.onNext(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing, none of the setup below runs and the screen
        // stays empty.
        if (!isFinishing) {
            mf_2.b(this, R.layout.compose_view_holder)
            exitStateHolder().value = ExitStateValue(12)
            // Both controller and driverApp are asserted non-null, so onCreate throws a
            // NullPointerException if either is missing at this point.
            val navigator = controller!!.driverApp!!.activityNavigator
            val dispatch = LambdaDispatch(this, 24)
            val composeView = findViewById<ComposeView>(R.id.compose_view)
            val content = ScreenContentLambda(this, navigator, dispatch)
            composeView.setContent(ComposableLambda(-1955169898, true, content))
        }
    }
}
