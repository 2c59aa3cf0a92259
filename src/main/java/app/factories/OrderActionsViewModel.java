/*
 * Mode 0's view state: a CardInputBase that also holds the ModeScreen banner.
 */
package app.factories;

import ui.ModeScreen;

public final class OrderActionsViewModel extends app.order2.CardInputBase {
    public ModeScreen modeScreen;

    public OrderActionsViewModel(MainScreenPresenter screenState) {
        super(screenState);
    }
}
