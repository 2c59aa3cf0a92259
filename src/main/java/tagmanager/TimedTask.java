/*
 * Runs one of two initialization jobs for a service client, chosen by the constructor. Kind 0
 * wraps a ChallengeFragment and simply initializes it, while kind 1 builds application identity
 * data. For kind 1, onInitialize fills a shared AppInfo on the ContextHolder once, then calls
 * merge on it with this task's own AppInfo. The container configuration's id and version then
 * override the name and version. updateTimestamp fits only kind 0, since it casts state to
 * ChallengeFragment.
 */
package tagmanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import core.ContextHolder;
import app.logging.Settings2;
import time.Clock;

public final class TimedTask extends InitializableService {

    public final int kind;
    public final Object state;

    public TimedTask(ServiceClient client) {
        super(client);
        this.kind = 1;
        state = new AppInfo();
    }

    public TimedTask(ServiceClient client, Settings2 settings) {
        super(client);
        this.kind = 0;
        state = new ChallengeFragment(client, settings);
    }

    @Override
    public void onInitialize() {
        switch (kind) {
            case 0:
                ((ChallengeFragment) state).initialize();
                break;

            default:
                ContextHolder holder = getContextHolder();
                // The shared record is built lazily, with a second check under the holder's lock,
                // so concurrent initializers compute it once and later callers skip the package
                // lookups.
                if ((AppInfo) holder.appInfo == null) {
                    synchronized (holder) {
                        if ((AppInfo) holder.appInfo == null) {
                            AppInfo info = new AppInfo();
                            PackageManager packageManager = ((Context) holder.context).getPackageManager();
                            String packageName = ((Context) holder.context).getPackageName();
                            info.packageName = packageName;
                            // The installer package is taken before the label lookup, so it is set
                            // even when getPackageInfo fails.
                            info.installerPackage = packageManager.getInstallerPackageName(packageName);
                            String versionName = null;

                            // The application label replaces the package name when it is available.
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(((Context) holder.context).getPackageName(), 0);
                                if (packageInfo != null) {
                                    CharSequence label = packageManager.getApplicationLabel(
                                            packageInfo.applicationInfo);
                                    if (!TextUtils.isEmpty(label)) {
                                        packageName = label.toString();
                                    }
                                    versionName = packageInfo.versionName;
                                }
                            } catch (PackageManager.NameNotFoundException unused) {
                                // On failure appName keeps the raw package name and versionName
                                // stays null.
                                Log.e("GAv4", "Error retrieving package info: appName set to " + packageName);
                            }

                            info.appName = packageName;
                            info.versionName = versionName;
                            holder.appInfo = info;
                        }
                    }

                }
                ((AppInfo) holder.appInfo).merge((AppInfo) state);
                ContainerConfig config = (ContainerConfig) ((ServiceClient) client).config;
                ServiceClient.requireService(config);
                config.checkInitialized();
                String containerId = config.containerId;
                // Container values take precedence: a non-null containerId replaces appName and a
                // non-null containerVersion replaces versionName, while a null leaves the current
                // field in place.
                if (containerId != null) {
                    ((AppInfo) state).appName = containerId;
                }
                config.checkInitialized();
                String containerVersion = config.containerVersion;
                if (containerVersion != null) {
                    ((AppInfo) state).versionName = containerVersion;
                }
                break;
        }
    }

    public void updateTimestamp() {
        // lastUpdateTime receives wall-clock milliseconds from System.currentTimeMillis; the
        // client's clock is only dereferenced, not queried.
        ContextHolder.checkMainThread();
        ChallengeFragment cf = (ChallengeFragment) state;
        cf.getClass();
        ContextHolder.checkMainThread();
        ((Clock) ((ServiceClient) cf.client).clock).getClass();
        cf.lastUpdateTime = System.currentTimeMillis();
    }
}
