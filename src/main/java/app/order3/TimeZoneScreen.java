/*
 * Checks whether the device clock or its time zone disagrees with server time and shows the
 * result. The constructor subscribes three TimeZoneConsumer instances, to clock offset updates,
 * sync results and account changes. Each of them leads into checkTimeZone or a server-time
 * refresh. checkTimeZone either closes the screen when the drift is small, or restarts the
 * countdown helper and emits the kind of mismatch with the correct and current times. A retry
 * event requests a new sync, and its outcome returns through the sync-result subscription.
 */
package app.order3;

import orders.DeviceTimeInfo;

public final class TimeZoneScreen extends AbstractOrderScreen {
    public final timesync.TimeSyncService retryTimer;
    public final DeviceTimeInfo serverTime;
    public final app.money.ServerClock clock;
    public final OrderTimeObserver zoneHelper;
    public boolean timeZoneMismatch;

    public TimeZoneScreen(final app.di.AppComponent appComponent) {
        super(appComponent);
        this.retryTimer = this.timeSyncService();
        this.serverTime = this.repositories.deviceTime();
        // zoneHelper runs on the sync service's clock.
        this.clock = this.retryTimer.clock;
        this.zoneHelper = new OrderTimeObserver(this, this.host.handler(), this.clock, 1);
        this.viewFactory = new ScreenViewFactory(12);
        final subjects.LatestSubject offsetUpdates = this.retryTimer.drift.offsetUpdates;
        final MappingFunction mapper = new MappingFunction(26);
        final errors.ErrorHandler errorHandler = callbacks.Callbacks.ERROR_HANDLER;
        final streams.Stream offsetChanges =
                hooks.AssemblyHooks.onStreamAssembly(new z60.c_2(offsetUpdates, mapper, 5));
        final observers.CallbackObserver offsetObserver =
                new observers.CallbackObserver(new TimeZoneConsumer(this, 0), errorHandler);
        offsetChanges.subscribe(offsetObserver);
        final streams.Stream syncResults = this.retryTimer.syncResults;
        final observers.CallbackObserver syncObserver =
                new observers.CallbackObserver(new TimeZoneConsumer(this, 1), errorHandler);
        syncResults.subscribe(syncObserver);
        final streams.Stream accountChanges =
                ((account.AccountRepository) ((holders.RepositoryHolder) this.repositories.accountHolder).repository).changes();
        final observers.CallbackObserver accountObserver =
                new observers.CallbackObserver(new TimeZoneConsumer(this, 2), errorHandler);
        accountChanges.subscribe(accountObserver);
        // All three subscriptions are released together with the screen.
        disposables.addAll(new disposables.Subscription[]{offsetObserver, syncObserver, accountObserver});
        // The ticker stops with the screen, or it would tick for the closed page every second.
        disposables.add(io.reactivex.rxjava3.disposables.Disposable.fromRunnable(this.zoneHelper::release));
    }

    @Override
    public final void initState(final di.ScreenComponent appComponent) {
        this.repositories = appComponent.repositories();
        this.registry = appComponent.registry();
    }

    // A drift of more than three minutes counts as a wrong device time; if the server time
    // explains the same drift, only the time zone is wrong.
    public final void checkTimeZone() {
        final int timeMode = util.TimeConfig.mode;
        // An offset of 600,000 ms (ten minutes) exceeds 180,000 and keeps the screen open. An
        // offset of 120,000 ms reaches the else branch and closes it.
        final boolean offsetTooLarge = Math.abs(this.retryTimer.drift.offsetMillis()) > 180000L;
        final long now = app.money.StringTrimmer.currentTime();
        // An offset of 3,600,000 with server time 3,600,000 ahead of now differs by 0, so only the
        // zone is wrong. An offset of 600,000 with server time equal to now differs by 600,000, so
        // time and zone are both reported. A missing server time always leaves this false.
        final boolean timeZoneMismatch = this.serverTime != null
                && this.serverTime.serverTimeMillis != null
                && Math.abs(Math.abs(this.retryTimer.drift.offsetMillis())
                        - Math.abs(this.serverTime.serverTimeMillis.longValue() - now)) <= 180000L;
        this.timeZoneMismatch = timeZoneMismatch;
        if (offsetTooLarge) {
            final Long initialValue = 0L;
            final app.timer.ObserverBase countdown = this.zoneHelper;
            // Any pending tick is removed from the handler before reconfiguring, so no tick queued
            // for the old setup is still waiting when restart runs.
            if (countdown.running) {
                countdown.handler.removeCallbacks(countdown.tickTask);
                countdown.running = false;
            }
            countdown.target = null;
            countdown.mode = 3;
            countdown.initialValue = initialValue;
            countdown.restart();
            final commands.IncorrectTimeKind kind = this.timeZoneMismatch
                    ? commands.IncorrectTimeKind.TIMEZONE
                    : commands.IncorrectTimeKind.TIME_AND_TIMEZONE;
            this.emitValue(app.ui.events.TimeCheckEventType.SET_TIME_SOURCE, kind);
            if (this.serverTime != null) {
                final Long serverTimeMillis = this.serverTime.serverTimeMillis;
                if (serverTimeMillis != null) {
                    final String correctZone = app.money.StringTrimmer.formatTime(serverTimeMillis);
                    this.emitValue(app.ui.events.TimeCheckEventType.SET_DEVICE_TIME, correctZone);
                }
            }
            String incorrectZone;
            if (this.timeZoneMismatch) {
                // The local current time is shown only when the zone alone is at fault; otherwise
                // null is sent for this field.
                incorrectZone = app.money.StringTrimmer.formatTime(app.money.StringTrimmer.currentTime());
            } else {
                incorrectZone = null;
            }
            this.emitValue(app.ui.events.TimeCheckEventType.SET_TIME_ZONE, incorrectZone);
        } else {
            // A drift within three minutes needs no correction, so the screen closes.
            this.finish();
        }
    }

    @Override
    public final void onEvent(final app.bus.Event event) {
        switch (((app.ui.actions.TimeSettingsAction) ((app.ui.actions.MessageEvent) event).type).ordinal()) {
            case 0: {
                // The value returned by requestSync drives SHOW_PROGRESS, and TimeZoneConsumer
                // kind 1 later sets it back to false.
                this.emitValue(app.ui.events.TimeCheckEventType.SHOW_PROGRESS,
                        this.retryTimer.requestSync(new domain.TimeSyncRequest(Long.valueOf(System.currentTimeMillis()))));
                break;
            }
            case 1: {
                this.emit(app.ui.events.TimeCheckEventType.CLOSE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        final app.consumers.ScreenController screenController = new app.consumers.ScreenController(this.viewContext(), 14);
        final uz.TimeCheckModel layout = (uz.TimeCheckModel) screenController.binding;
        // The close and toolbar buttons are hidden, and the toolbar button is also made inactive.
        layout.closeButton.setVisible(false);
        layout.toolbarButton.setVisible(false);
        layout.toolbarButton.setActive(false);
        layout.headerView.setValue(screenController.commonTexts().timeZoneTitle());
        layout.contentView.setValue(screenController.texts().timeZoneHint());
        screenController.setActionHandler(new dispatch.BookingDispatcher(this, 4));
        return screenController;
    }
}
