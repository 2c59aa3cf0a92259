/*
 * Registers the screen in registry on start and unregisters it on destroy; registry must be set
 * before onStart, and the final onDestroy keeps subclasses from skipping the unregister.
 */
package app.order3;

import app.di.AppComponent;
import app.lifecycle.ScreenRegistry;
import app.screen3.BaseScreen;

public abstract class BaseOrderScreen extends BaseScreen {

    public BaseOrderScreen(AppComponent appComponent) {
        super(appComponent);
    }

    public ScreenRegistry registry;

    @Override
    public void onStart() {
        super.onStart();
        registry.register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        registry.unregister();
    }
}
