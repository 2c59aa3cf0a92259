/*
 * Builds a new CardsPresenter for a notification on each get(), with setup chosen by kind. Kind 0
 * uses the one-argument constructor, then assigns the notification and an ArgBiFunction(7) mapper
 * and enters LEFT_TO_RIGHT. Kind 1 passes the notification with true and enters TO_BOTTOM. Any
 * other kind passes false and enters LEFT_TO_RIGHT.
 */
package screens;

import java.util.function.Supplier;

import app.holder.MultiHolder;

import app.notification.Notification;

import app.chat.ArgBiFunction;
import app.chat.CardsPresenter;

import app.screen.ScreenPresenter;

import app.di.AppComponent;

import animation.EnterAnimation;

public final class ChooserFactory implements Supplier {
    public final int kind;
    public final MultiHolder owner;
    public final Notification source;

    public ChooserFactory(MultiHolder owner, Notification request, int i) {
        kind = i;
        this.owner = owner;
        this.source = request;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                CardsPresenter presenter = new CardsPresenter((AppComponent) owner.first);
                // These are assigned after construction, so the constructor body runs without
                // payload or mapper set.
                presenter.payload = source;
                presenter.mapper = new ArgBiFunction(7);
                presenter.enterAnimation = EnterAnimation.LEFT_TO_RIGHT;
                return presenter;
            }
            case 1: {
                ScreenPresenter presenter = new CardsPresenter((AppComponent) owner.first, source, true);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
            // Differs from kind 1 only in the false flag and the animation.
            default: {
                ScreenPresenter presenter = new CardsPresenter((AppComponent) owner.first, source, false);
                presenter.enterAnimation = EnterAnimation.LEFT_TO_RIGHT;
                return presenter;
            }
        }
    }
}
