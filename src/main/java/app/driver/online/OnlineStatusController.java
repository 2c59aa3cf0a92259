/*
 * Drives the driver's online switch. An online flag is kept mirrored in statusSubject.
 * changeOnlineStatus builds the reactive chain that goes online or offline, with error callbacks
 * that reset the flag when a step fails. Going online runs background-restriction handling, wake
 * lock, location tracking and notification permission before the status request. setOnlineStatus
 * sends that request and passes the reply to OnlineResultHandler, which also corrects the flag.
 * statusSubjectCopy is fed separately, with the classified status from StatusCallbacks mode 0 and
 * false from mode 4.
 */
package app.driver.online;

import app.actions.RestrictionTask;
import app.analytics.Analytics;
import app.api.BasicRequest;
import app.api.DriverStatus;
import app.api.SetStatusRequest;
import app.callbacks.ModeCallback;
import app.di.MessageRouter;
import app.offline.OfflineStep;
import app.orderoptions.AbstractOrderOptions;
import app.payment3.Rx;
import app.payment4.DriverStatusStore;
import app.payment4.PaymentCoordinator;
import app.reactive.Completion;
import app.reactive.MaybeValue;
import app.reactive.SingleValue;
import app.reactive.completion.CompleteCompletion;
import app.reactive.completion.DeferredCompletion;
import app.reactive.maybe.DeferredMaybe;
import reactive.EmptyMaybe;
import app.reactive.maybe.MappedMaybe;
import app.reactive.single.MaybeCompletion;
import app.reactive.single.SingleErrorPeek;
import app.reactive.single.SingleToMaybe;
import app.reactive.subjects.ValueSubject;
import app.responses.ResponseMapper;
import app.restrictions.BackgroundRestrictions;
import app.steps.IndexedStep;
import app.tasks.BoundAction;

import java.util.function.Function;
import java.util.function.Supplier;

/** @noinspection ALL*/
public final class OnlineStatusController {

  public final DriverStatusStore state;
  public final PaymentCoordinator gateway;

  public final BackgroundRestrictions restrictions;

  /**
   * This class, OnlineResultHandler and StatusCallbacks update this flag together with
   * statusSubject. isOnlineStatus falls back to it for statuses it does not classify.
   */
  public boolean online;

  public final ValueSubject statusSubject;
  public final ValueSubject statusSubjectCopy;

  public OnlineStatusController(DriverStatusStore state, PaymentCoordinator gateway, BackgroundRestrictions restrictions) {
    this.state = state;
    this.gateway = gateway;
    this.restrictions = restrictions;

    // During construction online is still false. So a stored status other than ONLINE,
    // BUSY_AVAILABLE_FOR_JOB or BUSY, including null, starts the controller offline.
    DriverStatus stored = (DriverStatus)state.storedStatus.currentValue();

    boolean online = isOnlineStatus(stored);

    this.online = online;
    this.statusSubject = ValueSubject.withValue(online);
    this.statusSubjectCopy = ValueSubject.withValue(this.online);
    this.statusChanges = (m60.m) this.statusSubject;
  }

  /** The online flag as it changes: statusSubject read as a stream. */
  public final m60.m statusChanges;

  public final MaybeValue changeOnlineStatus(boolean value, Supplier wakeLockSupplier, Supplier locationTrackingSupplier, Function appRelease, Supplier notificationPermissionSupplier, Function capabilitySync) {
    // Asking for the state already held does nothing and returns an empty maybe, so no request is
    // sent.
    if (this.online != value) {
      boolean enabled = AbstractOrderOptions.enabled;

      Analytics.logEvent(value ? "Driver_GoOnline" : "Driver_GoOffline");
      ValueSubject statusSubject = this.statusSubject;

      // The requested value is published before any step runs, so observers see the switch move at
      // once. The error callbacks below set the flag again if the chain fails.
      statusSubject.onNext(value);

      if (value) {
        Completion restrictCheck;

        BackgroundRestrictions restrictions = this.restrictions;
        if (restrictions != null) {
          boolean restricted = restrictions.isRestricted();
          if (restricted) {
            if (restrictions.canResolve()) {
              // When the restriction can be resolved, appRelease gets true, then the restriction
              // task runs. RestrictionSupplier mode 0 then checks again and fails the chain with
              // an error if the app is still restricted.
              Completion resolution = (Completion)appRelease.apply(Boolean.TRUE);
              RestrictionTask settingsTask = new RestrictionTask(restrictions, 12);

              Completion afterSettings = resolution.andThen(Rx.completion(new DeferredCompletion(settingsTask, 0)));
              RestrictionSupplier recheck = new RestrictionSupplier(this, 0);

              restrictCheck = afterSettings.andThen(Rx.completion(new DeferredCompletion(recheck, 0)));
            } else {

              // Without a resolution, appRelease gets false only while the denied preference flag
              // is unset. Once it is set, the restriction is passed over and going online
              // continues.
              boolean requestDenied = restrictions.preferences.getFlag("pref_restrictions_request_denied");
              if (!requestDenied) {
                restrictCheck = (Completion)appRelease.apply(Boolean.FALSE);

              } else {
                restrictCheck = Rx.completion(CompleteCompletion.INSTANCE);

              }
            }

          } else {
            restrictCheck = Rx.completion(CompleteCompletion.INSTANCE);
          }
        } else {
          restrictCheck = Rx.completion(CompleteCompletion.INSTANCE);
        }

        // appRelease, wakeLockSupplier and locationTrackingSupplier are called now, while
        // changeOnlineStatus runs, but their completions run in order after the restriction check.
        // The permission step and the status request are deferred until the chain runs.
        Completion wakeLockAcquisition = restrictCheck.andThen((Completion)wakeLockSupplier.get());
        Completion locationTrackingAcquisition = wakeLockAcquisition.andThen((Completion)locationTrackingSupplier.get());
        BoundAction permissionStep = new BoundAction(7, this, notificationPermissionSupplier);

        Completion prepared = locationTrackingAcquisition.andThen(Rx.completion(new DeferredCompletion(permissionStep, 0)));

        Completion observed = prepared.onEvent(new ModeCallback(this, 5));

        RestrictionSupplier goOnline = new RestrictionSupplier(this, 1);

        // DeferredMaybe builds the status request through RestrictionSupplier mode 1 only once the
        // preparation steps have completed.
        MaybeValue result = observed.andThenMaybe(Rx.maybe(new DeferredMaybe(goOnline, 1)));

        // On failure, StatusCallbacks mode 3 sets online to false and publishes it, then mode 4
        // publishes false on statusSubjectCopy.
        result = result.doOnError(new StatusCallbacks(this, 3));

        MaybeValue extraSafe = result.doOnError(new StatusCallbacks(this, 4));


        return extraSafe;
      }

      DriverStatusStore store = this.state;
      MaybeValue release;
      // After setBusy, no release request is sent and the chain continues with an empty string.
      if (store.busyRequested) {
        release = MaybeValue.just("");
      } else {
        MessageRouter router = store.connection.router;
        BasicRequest request = new BasicRequest();
        MaybeValue response = router.messageSink.requestMaybe(request);
        ResponseMapper responseMapper = new ResponseMapper(14);
        release = Rx.maybe(new MappedMaybe(response, responseMapper, 0));
      }

      // An empty reply becomes an empty string, so OfflineStep always receives a value.
      SingleValue withDefault = release.defaultIfEmpty("");
      OfflineStep offlineStep = new OfflineStep(14, this, capabilitySync);
      MaybeValue synced = Rx.maybe(new SingleToMaybe(withDefault, offlineStep, 0));
      IndexedStep indexedStep = new IndexedStep(23);
      // If the offline chain fails, StatusCallbacks mode 5, its default case, sets online back to
      // true and publishes it.
      return Rx.completion(new MaybeCompletion(8, synced, indexedStep)).andThenMaybe(setOnlineStatus(false)).doOnError(new StatusCallbacks(this, 5));
    }

    return Rx.maybe(EmptyMaybe.INSTANCE);
  }

  /**
   * busyRequested becomes true for either value. It is cleared only when OnlineResultHandler sees
   * a successful offline change.
   */
  public final void setBusy(boolean value) {
    DriverStatusStore store = this.state;
    store.busyRequested = true;
    store.busySubject.onNext(value);
  }

  /**
   * ONLINE, BUSY_AVAILABLE_FOR_JOB and BUSY count as online and OFFLINE as offline. Any other
   * status, or null, keeps the current flag.
   */
  public final boolean isOnlineStatus(DriverStatus value) {
    boolean isOnline;
    if (value != DriverStatus.ONLINE && value != DriverStatus.BUSY_AVAILABLE_FOR_JOB && value != DriverStatus.BUSY) {
      if (value == DriverStatus.OFFLINE) {
        isOnline = false;
      } else {
        isOnline = this.online;
      }

      return isOnline;
    } else {
      return true;
    }
  }

  public final MaybeValue setOnlineStatus(boolean goOnline) {
    DriverStatus status;
    if (goOnline) {
      status = DriverStatus.ONLINE;
    } else {
      status = DriverStatus.OFFLINE;
    }

    MessageRouter router = this.state.connection.router;

    SetStatusRequest request = new SetStatusRequest();
    request.status = status;

    SingleValue response = router.messageSink.requestSingle(request);

    // The error peek resets the flag if the request itself fails. The mapping step handles the
    // reply: it returns the error when success is false and completes empty otherwise.
    SingleValue checked = Rx.single(new SingleErrorPeek(response, new OnlineResultHandler(this, goOnline), 0));
    MaybeValue result = Rx.maybe(new SingleToMaybe(checked, new OnlineResultHandler(this, goOnline), 0));

    return result;
  }
}
