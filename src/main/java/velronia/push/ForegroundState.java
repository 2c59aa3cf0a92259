/*
 * Records the latest enabled value and the wall-clock milliseconds when setEnabled was last
 * called.
 */
package velronia.push;

import lifecycle.EnabledSetter;

public final class ForegroundState implements EnabledSetter {
    public long lastChangedAt;
    public boolean enabled;

    @Override
    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        this.lastChangedAt = System.currentTimeMillis();
    }
}
