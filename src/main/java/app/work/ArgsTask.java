package app.work;

import app.navapps.NavigationApp;
import app.navrepo.NavigationRepository;

/**
 * A task that runs a call with the arguments it was made with; kind 10 saves the navigation app
 * the driver chose (arg) in the navigation repository (target).
 */
public final class ArgsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ArgsTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((NavigationRepository) target).save((NavigationApp) arg);
            return;
        }
        throw new IllegalStateException("Unknown task kind " + kind);
    }
}
