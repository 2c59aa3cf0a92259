/*
 * Reacts to Android memory-trim callbacks for an owner whose type depends on kind. With kind 0 the
 * owner is a ContainerManager, and a trim at level 20 queues a task on its executor. With any
 * other kind the owner is a ContainerSettings, touched only at level 40 or higher. Configuration
 * and low-memory callbacks take no action.
 */
package tagmanager;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import settings.ContainerSettings;
import app.tasks.TaskRunnable;

public final class MemoryTrimListener implements ComponentCallbacks2 {

    public final Object owner;
    public final int kind;

    public MemoryTrimListener(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConfigurationChanged(final Configuration config) {
        int kind = this.kind;
    }

    @Override
    public void onLowMemory() {
        int kind = this.kind;
    }

    @Override
    public void onTrimMemory(int level) {
        ContainerManager mgr;
        switch (kind) {
            case 0:
                // Only this exact level queues the task; Android reports 20 when the app's UI is
                // hidden, and higher levels are ignored.
                if (level == 20) {
                    mgr = (ContainerManager) owner;
                    mgr.executor.execute(new TaskRunnable(this, 23));
                }
                break;
            default:
                ContainerSettings settings;
                if (level >= 40) {
                    settings = (ContainerSettings) owner;
                    settings.getClass();
                }
                break;
        }
    }

    private void applyConfiguration(Configuration config) {
    }

    private void reapplyConfiguration(Configuration config) {
    }

    private void releaseResources() {
    }

    private void flushCache() {
    }
}
