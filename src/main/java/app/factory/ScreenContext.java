package app.factory;

import java.util.function.Supplier;

import app.launcher.ScreenLauncher;
import app.navigation.BaseScreenContext;

/**
 * The screen context presenters open child screens with. The launcher is also read under the
 * names router, flowRunner, factory, requester and permissions.
 */
public class ScreenContext extends BaseScreenContext {

    public final Object launcher;
    public final Object router;
    public final Object flowRunner;
    public final Object factory;
    public final Object requester;
    public final Object permissions;

    public ScreenContext(Object component, ScreenLauncher launcher) {
        super(component, launcher, 0);
        this.launcher = launcher;
        this.router = launcher;
        this.flowRunner = launcher;
        this.factory = launcher;
        this.requester = launcher;
        this.permissions = launcher;
    }

    public m60.a_2 execute(Object owner, Supplier screen, Object onResult) {
        return navigate(owner, screen, onResult);
    }

    public m60.a_2 launch(Object owner, Supplier screen, Object onResult) {
        return navigate(owner, screen, onResult);
    }

    public m60.a_2 resolve(Object owner, Supplier screen, Object onResult) {
        return navigate(owner, screen, onResult);
    }

    public m60.a_2 openScreen(Object owner, Supplier screen, Object onResult) {
        return navigate(owner, screen, onResult);
    }

    public m60.a_2 stateChanged(Object owner, Supplier screen, Object onResult) {
        return navigate(owner, screen, onResult);
    }

    /**
     * Opens the mobile-money top-up of destination through channel; the result is the top-up's
     * outcome.
     */
    public m60.h_2 startMobileMoneyTopUp(Object owner, Object destination, Object channel) {
        return ((ScreenLauncher) launcher).open(owner, new MultiSupplier(this, destination, channel, 2), null);
    }
}
