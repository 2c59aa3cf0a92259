/*
 * Carries one pushed event's name, parameters, origin, timestamp and persistence flag. Its
 * measurement map is fetched lazily from a ContainerHolder the first time it is requested.
 */
package tagmanager;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Date;
import java.util.Map;

import hd.ContainerHolder;
import ub.Measurement;

public final class MeasurementEvent implements Measurement {
    public final Bundle params;
    public final String name;
    public final ContainerHolder proxy;
    public final Date timestamp;
    public Map measurements;
    public final String origin;
    public boolean persistent;

    /**
     * Returns the device's elapsed realtime at the moment of the call, not a value saved with the
     * event.
     */
    @Override // ub.Measurement
    public final long getRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override // ub.Measurement
    public final long getTimeMillis() {
        return this.timestamp.getTime();
    }

    public MeasurementEvent(String name, Bundle bundle, String origin, Date date, boolean persistent, ContainerHolder containerHolder) {
        this.name = name;
        // A null bundle is replaced by an empty one, so params is never null.
        this.params = bundle != null ? bundle : new Bundle();
        this.timestamp = date;
        this.origin = origin;
        this.persistent = persistent;
        this.proxy = containerHolder;
    }

    public final Map getMeasurements() {
        // The map is fetched only while the field is null. After a RemoteException it stays null
        // and null is returned, so the next call tries the proxy again.
        if (this.measurements == null) {
            try {
                this.measurements = this.proxy.fetchMeasurements();
            } catch (RemoteException e) {
                Conversions.log("Error calling measurement proxy:"+e.getMessage());
            }
        }
        return this.measurements;
    }
}
