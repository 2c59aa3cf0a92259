package app.navigation;

import java.util.function.Supplier;

import app.holder.MultiHolder;

/**
 * What a screen needs to open other screens: its component (first) and a screen launcher
 * (second).
 */
public class BaseScreenContext extends MultiHolder {

    public BaseScreenContext(Object component, Object launcher, int kind) {
        super(component, launcher, null, kind);
    }

    /**
     * Opens the supplied screen on top of owner; completes when it is closed.
     */
    public m60.a_2 navigate(Object owner, Supplier screen, Object onResult) {
        return createObservable(owner, screen, onResult);
    }
}
