/*
 * Adds four screen states to BasePresenter, each built on its own BindingFactory. Unlike the base
 * presenter's streams, these states are not given the pending queue.
 */
package app.driver.flow;

import factories.BindingFactory;

import ui.AttachHost;
import ui.PropertyScreen;
import ui.ClickableScreen;
import ui.SimpleScreen;
import ui.TextField2;

public abstract class ScreenPresenter extends BasePresenter {
    public final ClickableScreen screenState;
    public final SimpleScreen tripState;
    public final TextField2 panelState;
    public final PropertyScreen messagesState;

    public ScreenPresenter(final AttachHost liveListener) {
        super(liveListener);
        final BindingFactory controlSwitch = new BindingFactory(8);
        this.screenState = new ClickableScreen(this, controlSwitch);
        final BindingFactory packageSwitch = new BindingFactory(9);
        this.tripState = new SimpleScreen(this, packageSwitch);
        final BindingFactory statusSwitch = new BindingFactory(10);
        this.panelState = new TextField2(this, statusSwitch);
        final BindingFactory routeSwitch = new BindingFactory(11);
        (this.messagesState = new PropertyScreen(this, routeSwitch)).setActive(false);
    }
}
