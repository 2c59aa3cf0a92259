package app.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.m;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ba_2;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import app.connection.ListenerHandle;
import app.dispatch11.ComponentHolder;
import app.eval.EvaluationContext;

/**
 * The fused location client in the shape LocationUpdater calls it (Play services' own client):
 * every call goes to the public FusedLocationProviderClient of the context.
 */
public final class LocationClient {
    /** The API the client is made for: Play services' location API and its name. */
    public static final ComponentHolder api = new ComponentHolder(5, LocationServices.API, "LocationServices.API");

    public final FusedLocationProviderClient client;
    public final ComponentHolder clientApi;
    public final com.google.android.gms.common.api.a_2 options;
    public final h_2 settings;

    /** The activity argument is null for a client made for the whole app. */
    public LocationClient(Context context, Object activity, ComponentHolder api, com.google.android.gms.common.api.a_2 options, h_2 settings) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.clientApi = api;
        this.options = options;
        this.settings = settings;
    }

    /**
     * Runs a read (method 0). The one read LocationUpdater makes is the last known location, so
     * the task gives the device's last location, or null when there is none.
     */
    public Task d(int method, TaskApiCall<Api.AnyClient, Object> call) {
        return client.getLastLocation();
    }

    /**
     * Registers for updates: the request comes from the registration call and the listener (a
     * LocationCallback) and its looper from the listener handle.
     */
    public Task b(m registration) {
        LocationRequest request = (LocationRequest) ((EvaluationContext) registration.c).request;
        ListenerHandle handle = (ListenerHandle) registration.e;
        Looper looper = handle.looper;
        return client.requestLocationUpdates(request, (LocationCallback) handle.listener, looper);
    }

    /** Removes the updates of the listener the key names; method is the call's id. */
    public Task c(ba_2 key, int method) {
        return client.removeLocationUpdates((LocationCallback) key.listener);
    }
}
