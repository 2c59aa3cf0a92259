package app.delegate;

import android.os.Parcel;
import android.os.RemoteException;

import app.exceptions.VariantException;

import mapdelegates.UiSettingsDelegate;

/**
 * The map's UI settings: its own buttons and gestures, switched through the map service.
 */
public final class ForwardingHandler {
    public final UiSettingsDelegate delegate;
    /** Whether zoom gestures are on, as last set through applyEnabled. */
    public boolean zoomGesturesEnabled = true;

    public ForwardingHandler(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    /** Shows or hides the map's zoom buttons. */
    public void setControlsEnabled(boolean enabled) {
        setFlag(1, enabled);
    }

    /** The app draws its own my-location button, so the map's one is hidden. */
    public void applyDefaults() {
        setFlag(3, false);
    }

    public boolean isCompassEnabled() {
        try {
            Parcel reply = delegate.transactForReply(delegate.obtainParcel(), 10);
            boolean enabled = reply.readInt() != 0;
            reply.recycle();
            return enabled;
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    public void setCompassEnabled(boolean enabled) {
        setFlag(2, enabled);
    }

    /** Turns rotation gestures on or off. */
    public void D(boolean enabled) {
        setFlag(7, enabled);
    }

    /** Records the zoom gesture state already sent to the service. */
    public void applyEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    private void setFlag(int code, boolean value) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeInt(value ? 1 : 0);
            delegate.transactVoid(data, code);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
