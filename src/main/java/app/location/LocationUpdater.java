/*
 * Delivers device positions to one LocationReceiver using Google Play services location requests.
 * setCallback stores the receiver and asks for the last known position. setLowPowerMode builds a
 * LocationRequest whose priority depends on the mode, marks the updater active and subscribes to a
 * connection stream. requestUpdates registers ProviderHolder for continuous results with that
 * request, and stopUpdates clears the active flag and unregisters the same listener.
 * LocationCallbacks instances handle the results by kind, and the shared failureCount limits how
 * often a failed registration is retried.
 */
package app.location;

import android.os.Looper;

import app.bridge2.Dispatcher;
import app.checks.Checks;
import app.client.LocationClient;
import app.compat.PermissionCompat;
import app.connection.ListenerHandle;
import app.device.ConnectionMonitor;
import app.dispatch11.ComponentHolder;
import app.driver.online.LocationStore;
import app.eval.EvaluationContext;
import app.exec.ExecutorProvider;
import app.inject.CleanupTask;
import app.locating.LocationFeed;
import app.locating.LocationReceiver;
import app.format.CardFormatter;
import app.requests.RequestBuilder;
import app.requests.RequestConstants;
import app.rx.Stream;
import observers.CallbackObserver;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.internal.m;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ba_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.location.LocationRequest;
import com.lanviren.taxi.driver.DriverApp;

import jalraria.FontFactory;

public final class LocationUpdater implements LocationFeed {

	public final DriverApp app;
	public final LocationStore locationStore;
	public final LocationClient locationClient;
	public final Stream context;
	/**
	 * Set by setCallback; ProviderHolder and the kind 0 callbacks send each position here.
	 */
	public LocationReceiver callback;
	/**
	 * Holds the observer from the latest setLowPowerMode call, so a later setLowPowerMode or
	 * stopUpdates call can pass it to i0_2.b.
	 */
	public CallbackObserver updateTask;
	/**
	 * Counts failed update registrations since the last setLowPowerMode call; LocationCallbacks
	 * retries while the count is below 5.
	 */
	public byte failureCount;
	public final CardFormatter logger = CardFormatter.forClass(LocationUpdater.class);
	/**
	 * One listener object serves the updater's whole life, so stopUpdates unregisters the same
	 * instance that requestUpdates registered.
	 */
	public final ProviderHolder listener = new ProviderHolder(this);
	public LocationRequest request;
	public boolean lowPower = false;
	/**
	 * requestUpdates acts only when this and active are both true; it starts false.
	 */
	public boolean requested = false;
	/**
	 * True from the end of a setLowPowerMode call until the next stopUpdates.
	 */
	public boolean active = false;

	public LocationUpdater(DriverApp app, Stream context) {
		this.app = app;
		this.context = context;
		this.locationStore = new LocationStore(this.app);

		int requestConstant = RequestConstants.defaultValue;
		h_2 settings = h_2.c;
		ComponentHolder api = LocationClient.api;
		com.google.android.gms.common.api.a_2 options = com.google.android.gms.common.api.b_2.g;
		this.locationClient = new LocationClient(this.app, null, api, options, settings);
	}

	@Override
	public final void setCallback(LocationReceiver callback) {
		this.callback = callback;
		// Asks for the last known position right away, so a new receiver is also given one when it
		// exists.
		this.fetchLastLocation();
	}

	public final void fetchLastLocation() {
		int checkSelfPermission = PermissionCompat.checkPermission(this.app, "android.permission.ACCESS_FINE_LOCATION");
		// The request is made only when the check returns 0, Android's permission-granted result;
		// otherwise the call does nothing.
		if (checkSelfPermission == 0) {
			com.google.android.gms.common.api.internal.q_2 call = com.google.android.gms.common.api.internal.q_2.b();
			call.e = Dispatcher.fallbackConfig;
			call.d = 2414;
			this.locationClient.d(0, call.a()).addOnSuccessListener(new LocationCallbacks(this, 0)).addOnFailureListener(new LocationCallbacks(this, 1));
		}
	}

	@Override
	public final void setLowPowerMode(boolean lowPowerMode) {
		// The restart is skipped only when updates are already active in the requested mode. When
		// inactive, even the same mode rebuilds: setLowPowerMode(true) after stopUpdates still
		// rebuilds.
		if (this.active && this.lowPower == lowPowerMode) {
			return;
		}

		// Resetting the count gives the retry logic in LocationCallbacks a fresh budget of five
		// attempts for the new request.
		this.failureCount = 0;
		// stopUpdates also clears active, so the flag is set true again only after the new request
		// exists.
		this.stopUpdates();
		this.lowPower = lowPowerMode;

		RequestBuilder builder = new RequestBuilder(1000L);
		builder.minUpdateInterval = 0L;
		// Low power mode picks priority value 102, and the normal mode picks 100. The interval,
		// minimum interval and distance settings are the same for both modes.
		builder.setPriority(lowPowerMode ? 102 : 100);
		builder.minUpdateDistance = 0.0F;
		this.request = builder.build();
		this.active = true;

		i0_2.b(this.updateTask);

		Stream connection = ConnectionMonitor.instance.watch(this.app);
		LocationCallbacks errorHandler = new LocationCallbacks(this, 2);
		CleanupTask cleanup = new CleanupTask(this, 19);
		// The kind 2 callbacks given to the observer log any Throwable passed to their accept.
		CallbackObserver observer = new CallbackObserver(0, errorHandler, cleanup);
		connection.subscribe(observer);

		// Stored so the next setLowPowerMode or stopUpdates call passes this observer to i0_2.b.
		this.updateTask = observer;
	}

	public final void requestUpdates() {
		// active is true only after setLowPowerMode has built request, so request is set whenever
		// this branch runs.
		if (this.active && this.requested) {
			LocationRequest request = this.request;
			// Uses the calling thread's looper, which must exist; Looper.myLooper returns null on
			// a thread without one.
			Looper looper = Looper.myLooper();
			Checks.ensureNotNull(looper, "invalid null looper");
			// The listener is keyed by ProviderHolder's simple class name, and stopUpdates builds
			// its unregister key from the same listener and name.
			String simpleName = ProviderHolder.class.getSimpleName();
			ProviderHolder holder = this.listener;
			Checks.ensureNotNull(holder, "Listener must not be null");
			ListenerHandle handle = new ListenerHandle(looper, holder, simpleName);
			k4_2 registration = new k4_2(this.locationClient, handle);
			EvaluationContext registerCall = new EvaluationContext(10, registration, request);

			m methods = new m(0);
			methods.b = true;
			methods.c = registerCall;
			methods.d = registration;
			methods.e = handle;
			methods.a = 2436;

			// On success the kind 3 callbacks fetch the last location. On failure the kind 4
			// callbacks may call this method again.
			this.locationClient.b(methods.d()).addOnSuccessListener(new LocationCallbacks(this, 3)).addOnFailureListener(new LocationCallbacks(this, 4));
		}
	}

	@Override
	public final void stopUpdates() {
		i0_2.b(this.updateTask);

		// With active cleared, requestUpdates makes no new registration until setLowPowerMode runs
		// again.
		this.active = false;

		// The returned task is not kept, so callers are not told whether unregistering succeeded.
		LocationClient client = this.locationClient;
		client.c
				(ba_2.b(
						this.listener,
						ProviderHolder.class.getSimpleName()),
						2418
				)
				.continueWith(ExecutorProvider.immediate, FontFactory.booleanConfigC);
	}
}
