package app.driver.ui;

import android.os.Parcel;
import android.os.RemoteException;

import app.exceptions.VariantException;

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import app.logging.s_2;

import ic.l;

import nb.d0_2;

import xb.b_2;
import xb.d_2;

import xc.g_2;

/**
 * Reschedules itself every 250 ms on the activity handler, whichever type it has. Type picks which
 * map call each tick makes. It stops only once it is removed from that handler or a tick throws.
 */
public final class MapReadyPoller implements Runnable {
    public final int type;
    public final DriverOnTheWayActivity activity;

    public MapReadyPoller(DriverOnTheWayActivity driverOnTheWayActivity, int i) {
        this.type = i;
        this.activity = driverOnTheWayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        b_2 updateWrapper;
        int i = this.type;
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        switch (i) {
            case 0:
                s_2 settings2 = driverOnTheWayActivity.getMapFragment().settings;
                // Without settings the call is skipped, but the next tick is still scheduled, so
                // polling goes on until the settings appear.
                if (settings2 != null) {
                    wc.a_2 initializer = td_2.d();
                    // A RemoteException is rethrown wrapped in VariantException before postDelayed runs, so a
                    // failed tick also ends the polling.
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        bc.a_2 delegate = (g_2) settings2.b;
                        b_2 wrapper = (b_2) initializer.a;
                        Parcel parcel = delegate.e0();
                        l.d(parcel, wrapper);
                        delegate.g0(parcel, 5);
                    } catch (RemoteException e) {
                        throw new VariantException(27, e);
                    }
                }
                // Repeats every 250 ms until the callbacks are removed
                driverOnTheWayActivity.handler.postDelayed(this, 250L);
                break;
            default:
                s_2 mapSettings = driverOnTheWayActivity.getMapFragment().settings;
                if (mapSettings != null) {
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        bc.a_2 remoteProxy = td_2.a;
                        d0_2.j(remoteProxy, "CameraUpdateFactory is not initialized");
                        Parcel request = remoteProxy.e0();
                        Parcel reply = remoteProxy.c0(request, 2);
                        // updateWrapper is assigned only inside this try. The catch always throws,
                        // so it is set whenever the next block runs.
                        updateWrapper = d_2.f0(reply.readStrongBinder());
                        reply.recycle();
                        d0_2.i(updateWrapper);
                    } catch (RemoteException e2) {
                        throw new VariantException(27, e2);
                    }
                    // Same send as in case 0, but with the update obtained just above rather than
                    // the initializer's value.
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        bc.a_2 delegate2 = (g_2) mapSettings.b;
                        Parcel parcel2 = delegate2.e0();
                        l.d(parcel2, updateWrapper);
                        delegate2.g0(parcel2, 5);
                    } catch (RemoteException e3) {
                        throw new VariantException(27, e3);
                    }
                }
                driverOnTheWayActivity.handler.postDelayed(this, 250L);
                break;
        }
    }
}
