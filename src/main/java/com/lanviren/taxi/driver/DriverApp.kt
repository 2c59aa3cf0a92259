package com.lanviren.taxi.driver

import android.app.Application
import android.content.Context
import app.controller.ModalController
import app.screen.ActivityNavigator
import navigation.ActivityController

/**
 * The Application. It holds what the screens need from the app: the navigator that opens them and
 * the controller manager their activities attach to.
 */
class DriverApp : Application() {

    /** Opens the app's screens; every modal activity binds to it while it is shown. */
    val activityNavigator = ActivityNavigator()

    private val controllerManager = ControllerManager(object : ModalController.Processor {
        override val activityController: ActivityController = activityNavigator
    })

    fun controllerManager(): ControllerManager = controllerManager

    companion object {
        /** The app a context belongs to. */
        @JvmStatic
        fun from(context: Context): DriverApp = context.applicationContext as DriverApp
    }
}
