package ij;

import android.app.Application;

import app.device.DeviceInfo;
import app.providers.Provider2;
import app.providers.ScopedProvider;

/**
 * The application as the graph's providers read it (the module context that SwitchFactory 0 and
 * 1 cast): appConfig gives its package name and the device info made from it.
 */
public abstract class ServiceHost extends Application {
    public final Config appConfig = new Config(this);
    /** The host's repository, which SwitchFactory 26 loads afresh on each get. */
    public final RepoHolder repoHolder = new RepoHolder();

    /** Holds how the host's repository is made; load() makes it from the source the app sets. */
    public static final class RepoHolder {
        /** Gives the repository; set by the app before the graph asks for it. */
        public Provider2 source;

        public Object load() {
            // guess: nothing shows which repository this is; load reads the source set by the app.
            return source.get();
        }
    }

    /** What the app tells about itself; each value is read when asked for. */
    public static final class Config {
        public final Provider2 packageName;
        /** One DeviceInfo, made on the first get. */
        public final Provider2 deviceInfo;

        Config(Application app) {
            this.packageName = app::getPackageName;
            this.deviceInfo = ScopedProvider.scopedOf(() -> new DeviceInfo(app));
        }
    }
}
