package com.lanviren.taxi.driver

import app.controller.ModalController
import app.modal.ModalCallback

/**
 * The app's screen controllers by id. A controller is registered when its screen is to be opened;
 * the activity started for it carries the id as "controller_id" and attaches here. An activity
 * nothing started for a controller (the launcher) has the id 0: the root controller's.
 */
class ControllerManager(private val processor: ModalController.Processor) {

    private val controllers = HashMap<Int, ModalCallback>()

    /** Registers controller under id, the id its activity is started with. */
    @Synchronized
    fun register(id: Int, controller: ModalCallback) {
        controllers[id] = controller
    }

    /** The controller registered under id, or null. */
    @Synchronized
    fun controller(id: Int): ModalCallback? = controllers[id]

    /**
     * A new id for a page's controller: above the fixed ids of the root controller's pages, those in
     * use and those given before (a page still to be started keeps the id of a controller gone).
     */
    @Synchronized
    fun newId(): Int {
        lastId = maxOf(controllers.keys.maxOrNull() ?: 0, lastId) + 1
        return lastId
    }

    private var lastId = RootController.MAIN_ID

    @Synchronized
    fun unregister(id: Int) {
        controllers.remove(id)
    }

    /**
     * Connects the activity's ModalController to the controller of its id: false when there is no
     * such controller, and the activity then closes.
     */
    @Synchronized
    fun attach(modal: ModalController): Boolean {
        val callback = controllers[modal.controllerId] ?: return false
        modal.callback = callback
        modal.processor = processor
        return true
    }

    /** A change of the device: the started screens among the controllers hear it. */
    fun onSystemEvent(event: app.system.SystemEvent) {
        synchronized(this) { controllers.values.toList() }.filterIsInstance<app.screen.PresenterScreen>()
            .filter { it.started }.forEach { it.onSystemEvent(event) }
    }

    /** The activity is gone: its ModalController lets go of the controller. */
    @Synchronized
    fun detach(modal: ModalController) {
        modal.callback = null
        modal.processor = null
    }
}
