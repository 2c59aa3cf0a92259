/*
 * One Runnable class that runs one of many small deferred actions, chosen by the kind code given
 * with the target object. The kind also fixes how target is cast, so each kind must be paired with
 * its matching target type or run throws ClassCastException. Screens post it to refresh after a
 * camera reset, and other holders use it to close sessions, release cached media entries, emit
 * click signals, advance step flows, flush batches or recreate an activity.
 */
package app.ride;

import android.app.Activity;
import android.hardware.camera2.CameraDevice;

import app.dialog.ActionDialogHost;

import app.booking.Validator;

import app.camera3.BatchDispatcher;
import app.camera3.CaptureSessionHolder;
import app.camera3.StateObserver;

import app.dispatch11.SwitchedCallback;

import async.PendingResult;

import asyncimpl.PendingResultImpl;

import cache.MediaCache;

import collections.EnumSwitchMappings;

import controls.ProgressControl;

import dialogs.DialogHandle;

import disposables.DisposableHandle;

import subjects.EventSubject;


import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import maps.EntryMap;

import media.MediaEntry;
import media.MediaLoader;
import media.MediaSession;

import presentation.callbacks.DialogPresenter;
import presentation.callbacks.PresenterHost;
import presentation.callbacks.StepPresenter;

import preview.PreviewLoader;

import registry.MediaRegistry;

import app.rx.SharedInstance;

import ui.ClickableScreen;
import ui.ObservableScreen;
import ui.SwitchScreen;
import ui.TimelineScreen;
import ui.ValueProperty;
import ui.ViewModelSubjects;

import view.binding.ButtonBinding;
import view.binding.TimerBinding;
import view.binding.TimerState;

import widgets.ActionScreen;

public final class RunnableTask implements Runnable {

    public final int $kind;
    public final Object target;

    public RunnableTask(Object obj, int i) {
        this.$kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // There is no case 24, so kind 24, like any kind above 28, falls to the default and treats
        // target as an Activity.
        switch (this.$kind) {
            case 0:
                // Kinds 0 and 17 reset a map screen's camera and then run its base refresh; kind 1
                // updates a route presenter.
                DriverLocationScreen.reset((DriverLocationScreen) this.target);
                return;

            case 1:
                RideRoutePresenter.updateRouteState((RideRoutePresenter) this.target);
                return;

            case 2:
                ((MediaSession) this.target).close();
                return;

            case 3:
                MediaLoader mediaLoader = (MediaLoader) this.target;
                // The finished flag is set before complete runs, so complete and anything it
                // notifies already see the loader as finished. Kind 5 does the same for the
                // preview loader.
                mediaLoader.finished = true;
                mediaLoader.complete();
                return;

            case 4:
                // Kinds 4 and 6 release every entry of the registry's or cache's map, and a null
                // map does nothing. The entries stay in the map after release.
                AbstractMap registryEntries = (EntryMap) ((MediaRegistry) this.target).entries;
                if (registryEntries != null) {
                    Iterator it = registryEntries.values().iterator();
                    while (it.hasNext()) {
                        ((MediaEntry) it.next()).release();
                    }
                    return;
                }
                return;

            case 5:
                PreviewLoader previewLoader = (PreviewLoader) this.target;
                previewLoader.finished = true;
                previewLoader.complete();
                return;

            case 6:
                AbstractMap cacheEntries = (EntryMap) ((MediaCache) this.target).entries;
                if (cacheEntries != null) {
                    Iterator it2 = cacheEntries.values().iterator();
                    while (it2.hasNext()) {
                        ((MediaEntry) it2.next()).release();
                    }
                    return;
                }
                return;

            case 7:
                DialogPresenter dialogPresenter = (DialogPresenter) this.target;
                DialogHandle dialog = dialogPresenter.dialog;
                // Nothing happens when no dialog is open, so finish runs only for a presenter that
                // still had one. The field is cleared after dismiss, so a second run of this task
                // finds null and does nothing.
                if (dialog != null) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialogPresenter.dialog = null;
                    }
                    dialogPresenter.finish();
                    return;
                }
                return;

            case 8:
                ((PresenterHost) this.target).controller.refresh();
                return;

            case 9:
                StepPresenter stepPresenter = (StepPresenter) this.target;
                // Advances to the next step, and finishes once the index passes the last one.
                // Example: with 3 steps and index 2, the index becomes 3, which is not below 3, so
                // the flow finishes instead of showing a step.
                int i = stepPresenter.stepIndex + 1;
                stepPresenter.stepIndex = i;
                if (i >= ((List) stepPresenter.flow.config.steps).size()) {
                    stepPresenter.finish();
                    return;
                } else {
                    stepPresenter.showNextStep();
                    return;
                }

            case 10:
                ((ButtonBinding) this.target).clicks.onNext(SharedInstance.INSTANCE);
                return;

            case 11:
                ((ActionDialogHost) this.target).dismiss();
                return;

            case 12:
                ((ClickableScreen) this.target).subject.onNext(SharedInstance.INSTANCE);
                return;

            case 13:
                ((SwitchScreen) this.target).getSubject().onNext(SharedInstance.INSTANCE);
                return;

            case 14:
                ValueProperty valueProperty = ((TimerBinding) this.target).state;
                TimerState timerState = (TimerState) valueProperty.current;
                if (timerState != null) {
                    // Replaces the timer state with a new one that keeps start and end, with null
                    // for the first field and 0 for the last. With no current state, nothing
                    // changes.
                    valueProperty.update(new TimerState(null, timerState.start, timerState.end, 0L));
                    return;
                }
                return;

            case 15:
                ((m00.TimelineHolder) ((TimelineScreen) this.target).boundValue).view.clearAnimation();
                return;

            case 16:
                ((ObservableScreen) this.target).subject.onNext(SharedInstance.INSTANCE);
                return;

            case 17:
                TripMapScreen.reset((TripMapScreen) this.target);
                return;

            case 18:
                ((DisposableHandle) this.target).dispose();
                return;

            case 19:
                Validator validator = (Validator) this.target;
                PendingResult pendingResult = (PendingResult) validator.pendingResult;
                // Registers a SwitchedCallback of kind 16 on the validator's pending result; the
                // cast requires a PendingResultImpl.
                SwitchedCallback switchedCallback = new SwitchedCallback(validator, 16);
                ((PendingResultImpl) pendingResult).addListener(switchedCallback);
                return;

            case 20:
                ((ActionScreen) this.target).subject.onNext(SharedInstance.INSTANCE);
                return;

            case 21:
                ((ViewModelSubjects) this.target).updates.onNext(SharedInstance.INSTANCE);
                return;

            case 22:
                ((ProgressControl) this.target).setActive(false);
                return;

            case 23:
                ((CameraDevice) this.target).close();
                return;

            case 25:
                ((CaptureSessionHolder) this.target).session.cancelPending();
                return;

            case 26:
                ((EnumSwitchMappings) this.target).clear();
                return;

            case 27:
                BatchDispatcher batchDispatcher = (BatchDispatcher) this.target;
                // Dispatch and clear both happen under the lock. The finally block empties the
                // batch even if dispatch throws, so a failing batch is not retried, and the
                // exception still propagates out of run.
                synchronized (batchDispatcher.lock) {
                    if (!batchDispatcher.pending.isEmpty()) {
                        try {
                            batchDispatcher.dispatch(batchDispatcher.pending);
                        } finally {
                            batchDispatcher.pending.clear();
                        }
                    }
                }
                return;

            case 28:
                Iterator it3 = ((LinkedHashSet) this.target).iterator();
                while (it3.hasNext()) {
                    StateObserver stateObserver = (StateObserver) it3.next();
                    // Each observer in the set is notified with itself as the argument, in the
                    // set's insertion order.
                    stateObserver.onNotified(stateObserver);
                }
                return;

            default:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone; any other is recreated through
                // ActivityCompat.
                if (activity.isFinishing()) {
                    return;
                }
                androidx.core.app.ActivityCompat.recreate(activity);
                return;
        }
    }
}
