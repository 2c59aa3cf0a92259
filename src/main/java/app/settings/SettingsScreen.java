/*
 * Screen presenter built on an AttachHost, holding four public UI fields named for auth, network,
 * analytics and storage config, which the constructor leaves unset.
 */
package app.settings;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.CodeEditScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class SettingsScreen extends ScreenPresenter {

    public SimpleScreen      authConfig;
    public CodeEditScreen networkConfig;
    public SimpleScreen      analyticsConfig;
    public TextField2     storageConfig;


    public SettingsScreen(final AttachHost impl) {
        super(impl);
    }
}
