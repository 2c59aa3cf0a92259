/*
 * Records an enabled flag; VelroNiaController registers it as a foreground listener.
 */
package velronia.push;

import lifecycle.EnabledSetter;

public final class FlagHolder implements EnabledSetter {
    public boolean enabled;

    @Override
    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }
}
