package app.binding;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * What a screen controller does with the page showing its screen when the presenter asks it to
 * navigate. Kind 1 (the recipient search page) and kind 17 (the time check page) close the page.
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
                ((Activity) page).finish();
                return;
            default:
                throw new IllegalStateException("Unknown navigator action kind " + kind);
        }
    }
}
