/*
 * Stores each flag, enabled or not, under the "auto_init" key of the PrefsStore reached through
 * the ModuleHolder that ServiceLocator returns.
 */
package app.init;

import locator.ServiceLocator;

import modules.ModuleHolder;

import prefs.PrefsStore;

import toggles.EnabledListener;

public final class AutoInitListener implements EnabledListener {

    @Override
    public final void setEnabled(boolean on) {
        ((PrefsStore) ((ModuleHolder) ServiceLocator.getInstance()
                .get(ModuleHolder.class))
                .module.prefs)
                .putBoolean("auto_init", on);
    }
}
