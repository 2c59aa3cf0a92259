/*
 * Presenter built on a ScreenController that creates a receiver ValueProperty owned by itself,
 * passing null and a ViewBinder to its constructor.
 */
package app.screen3;

import app.driver.flow.BasePresenter;

import app.screens.ScreenController;

import ui.ValueProperty;

import vk.ViewBinder;

public final class ScreenWithReceiver extends BasePresenter {
    public final ValueProperty receiver;
    public ScreenWithReceiver(  ScreenController controller) {
        super(controller);
        receiver = new ValueProperty(this, null, new ViewBinder(19));
    }
}
