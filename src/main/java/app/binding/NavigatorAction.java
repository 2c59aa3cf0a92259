package app.binding;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * What a screen controller does with the page showing its screen when the presenter asks it to
 * navigate. Kind 1 (the recipient search page) and kind 17 (the time check page) close the page;
 * kind 21 (the turn-on-location notice page, on SET_VIEW) too (guess: the call site shows no more).
 */
public final class NavigatorAction implements Consumer<Object> {
    public final int kind;

    public NavigatorAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object page) {
        switch (kind) {
            case 1:
            case 17:
            case 21:
                ((Activity) page).finish();
                return;
            default:
                throw new IllegalStateException("Unknown navigator action kind " + kind);
        }
    }
}
