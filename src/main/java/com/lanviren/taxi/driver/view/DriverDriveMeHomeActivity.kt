/*
 * Hosts a Compose screen inside a classic activity. onCreate loads a holder layout and sets the
 * content of its ComposeView, which draws DriveMeHomeScreen from screenState.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import composables.DriveMeHomeScreen
import app.vehicleinfo.VehicleDetails
import app.vehicleinfo.VehicleInfoScreen
import express.libya.driver.R
import app.dispatch.SwitchFunction
import app.actions.ActionInvoker
import app.presentation.view.BaseToolbarActivity

class DriverDriveMeHomeActivity : BaseToolbarActivity(), VehicleInfoScreen {
    /**
     * Starts as null, so the screen first draws with no vehicle details. Writing value later makes
     * Compose recompose Content.
     */
    private val screenState = mutableStateOf<VehicleDetails?>(null)

    @Composable
    fun Content(mutableScreenState: MutableState<VehicleDetails?>) {
        // Reading mutableScreenState.value here makes Compose track it. The two callbacks with
        // index 14 are built anew on each recomposition.
        DriveMeHomeScreen(
            mutableScreenState.value,
            SwitchFunction(this, 14),
            ActionInvoker(this, 14)
        )
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        oc_2.c(this, R.layout.compose_view_holder)

        findViewById<ComposeView>(R.id.compose_view).setContent {
            Content(screenState)
        }
    }
}
