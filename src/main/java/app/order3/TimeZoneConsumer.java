/*
 * Dispatches TimeZoneScreen stream values by the kind code given at construction. Kind 0 re-runs
 * the time check on any offset update, and kind 1 re-runs it only after a successful sync. Any
 * other kind refreshes the displayed server time.
 */
package app.order3;

public final class TimeZoneConsumer implements functions.ValueConsumer {
    public final int kind;
    public final TimeZoneScreen screen;

    public TimeZoneConsumer(TimeZoneScreen timeZoneScreen, int k) {
        this.kind = k;
        this.screen = timeZoneScreen;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                TimeZoneScreen timeZoneScreen = this.screen;
                Boolean bool = (Boolean) obj;
                timeZoneScreen.checkTimeZone();
                return;
            }
            case 1: {
                // Progress is hidden whether or not the sync succeeded.
                boolean synced = ((Boolean) obj).booleanValue();
                TimeZoneScreen timeZoneScreen = this.screen;
                if (synced) {
                    timeZoneScreen.checkTimeZone();
                }
                timeZoneScreen.emitValue(app.ui.events.TimeCheckEventType.SHOW_PROGRESS, false);
                return;
            }
            default: {
                app.rx.SharedInstance sharedInstance = (app.rx.SharedInstance) obj;
                TimeZoneScreen zoneScreen = this.screen;
                // Nothing is emitted when there is no device-time record or when it holds no
                // server time.
                if (zoneScreen.serverTime != null) {
                    Long serverTimeMillis = zoneScreen.serverTime.serverTimeMillis;
                    if (serverTimeMillis != null) {
                        String formatted = app.money.StringTrimmer.formatTime(serverTimeMillis);
                        zoneScreen.emitValue(app.ui.events.TimeCheckEventType.SET_DEVICE_TIME, formatted);
                    }
                }
                return;
            }
        }
    }
}
