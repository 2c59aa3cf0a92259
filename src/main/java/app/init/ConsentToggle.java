/*
 * Delegates every call to ConsentManager's singleton, with no state of its own, no checks and no
 * SDK gating.
 */
package app.init;

import consent.ConsentManager;

import toggles.EnabledListener;

/** Forwards the flag to {@link ConsentManager#setEnabled(boolean)}. */
public final class ConsentToggle implements EnabledListener {

    @Override
    public final void setEnabled(boolean on) {
        ConsentManager.getInstance().setEnabled(on);
    }
}
