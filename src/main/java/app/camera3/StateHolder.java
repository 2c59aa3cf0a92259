package app.camera3;

/**
 * A camera control whose state is applied only while the control is enabled; state is the
 * control's current state, applyState applies it again.
 */
public abstract class StateHolder {
    public boolean enabled;
    public int state;

    public abstract void applyState(boolean force);
}
