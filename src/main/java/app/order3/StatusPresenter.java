/*
 * Drives a status screen with a cross icon and a status message, and closes it on two of its
 * actions. AmountDoneAction ordinal 0 clears lastValue and finishes. Ordinal 1 stores the event's
 * Long payload and keeps the screen open. Ordinal 2 finishes and keeps whatever value was stored
 * last. Any other ordinal is ignored.
 */
package app.order3;

import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.consumers.ScreenController;
import app.ui.actions.AmountDoneAction;
import app.ui.actions.PhotoEvent;
import app.bus.Event;
import zy.TopUpModel;

public final class StatusPresenter extends AbstractOrderScreen {
    public Long lastValue;

    public StatusPresenter(AppComponent screenScope) {
        super(screenScope);
    }

    @Override
    public final void initState(di.ScreenComponent appComponent) {
        this.navigator = appComponent.navigator();
        this.registry = appComponent.registry();
    }

    @Override
    public final void onEvent(Event event) {
        PhotoEvent photoEvent = (PhotoEvent) event;
        int ordinal = ((AmountDoneAction) photoEvent.type).ordinal();
        if (ordinal == 0) {
            // Clearing first means a close through ordinal 0 never leaves an earlier value behind.
            this.lastValue = null;
            finish();
        } else if (ordinal == 1) {
            // Each ordinal 1 event overwrites the value; for example, payloads 5 then 8 followed
            // by ordinal 2 close the screen with 8 kept.
            this.lastValue = (Long) photoEvent.payload;
        } else {
            if (ordinal != 2) {
                return;
            }
            finish();
        }
    }

    @Override
    public final ui.ScreenView createView() {
        ScreenController controller = new ScreenController(viewContext(), 16);
        TopUpModel statusView = (TopUpModel) controller.binding;
        // The close control uses the cross icon, not the back arrow the other screens in this
        // package use.
        statusView.screenState.setValue(controller.icons.get("CROSS"));
        statusView.titleLabel.setValue(controller.textSource.get().statusMessage());
        return controller;
    }
}
