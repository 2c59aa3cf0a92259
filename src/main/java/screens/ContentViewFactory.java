/*
 * Builds a new screen presenter on each get() from the AppComponent in owner.first. Kind 0 builds
 * ThemeSettingsController with 1 and enters LEFT_TO_RIGHT, kind 1 builds VerificationCodePresenter
 * and enters TO_BOTTOM, and any other kind builds ThemeSettingsController with 0.
 */
package screens;

import java.util.function.Supplier;

import app.holder.MultiHolder;

import app.chat.ThemeSettingsController;
import app.chat.VerificationCodePresenter;

import app.screen.ScreenPresenter;

import app.di.AppComponent;

import animation.EnterAnimation;

public final class ContentViewFactory implements Supplier {
    public final int kind;
    public final MultiHolder owner;

    public ContentViewFactory(MultiHolder owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ScreenPresenter presenter = new ThemeSettingsController((AppComponent) owner.first, 1);
                presenter.enterAnimation = EnterAnimation.LEFT_TO_RIGHT;
                return presenter;
            }
            case 1: {
                ScreenPresenter presenter = new VerificationCodePresenter((AppComponent) owner.first);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
            default:
                // No enterAnimation is assigned here, so the presenter keeps whatever its
                // constructor leaves.
                return new ThemeSettingsController((AppComponent) owner.first, 0);
        }
    }
}
