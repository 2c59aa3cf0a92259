/*
 * Builds one of three destination screens for the same request: DestinationPresenter for kind 0,
 * DestinationDetailsPresenter for 1, DestinationPickerPresenter otherwise. Each get() casts
 * owner.first to AppComponent and returns a new presenter that enters with TO_BOTTOM.
 */
package screens;

import app.factory.ScreenContext;

import java.util.function.Supplier;

import app.holder.MultiHolder;

import app.model.Destination;

import destination.DestinationPresenter;
import details.DestinationDetailsPresenter;
import picker.DestinationPickerPresenter;

import app.screen.ScreenPresenter;

import app.di.AppComponent;

import animation.EnterAnimation;

public final class BottomSheetFactory implements Supplier {
    public final int kind;
    /**
     * Declared as MultiHolder but assigned the ScreenContext the constructor is given.
     */
    public final MultiHolder owner;
    public final Destination request;

    public BottomSheetFactory(ScreenContext context, Destination request, int i) {
        kind = i;
        owner = context;
        this.request = request;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // owner.first must be an AppComponent, or the cast throws ClassCastException.
                ScreenPresenter presenter = new DestinationPresenter((AppComponent) owner.first, request);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
            case 1: {
                ScreenPresenter presenter = new DestinationDetailsPresenter((AppComponent) owner.first, request);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
            // Any kind other than 0 or 1 builds the picker.
            default: {
                ScreenPresenter presenter = new DestinationPickerPresenter((AppComponent) owner.first, request);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
        }
    }
}
