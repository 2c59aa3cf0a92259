/*
 * Does nothing unless SdkState reports initialization; otherwise it stamps the same flag and the
 * current time onto the started, updated and heartbeat records in that order. SdkState.activated
 * is set between the first two writes, and activity tracking starts between the last two. Each
 * record write sits in its own CrashGuard check and try block, so a throw in one reaches only
 * CrashGuard.handle and the later steps still run.
 */
package app.init;

import android.app.Application;

import guard.CrashGuard;

import sdk.EventLogger;
import sdk.EventRecord;
import sdk.SdkState;

import toggles.EnabledListener;

import tracking.ActivityTracker;

/**
 * Writes the flag into the three {@link EventLogger} records once the SDK
 * is initialized; enabling also starts activity tracking.
 */
public final class AnalyticsToggle implements EnabledListener {

    @Override
    public final void setEnabled(boolean on) {
        if (SdkState.initialized.get()) {
            EventLogger logger = EventLogger.INSTANCE;
            if (!CrashGuard.isCrashing(EventLogger.class)) {
                try {
                    EventRecord record = EventLogger.started;
                    record.value = on;
                    record.timestamp = System.currentTimeMillis();
                    // The record's fields are already updated here; the record is saved only once
                    // the logger is loaded, and otherwise load() is called and this record is not
                    // saved by this call.
                    if (EventLogger.loaded.get()) {
                        logger.save(record);
                    } else {
                        logger.load();
                    }
                } catch (Throwable e) {
                    CrashGuard.handle(EventLogger.class, e);
                }
            }
            // Only ever set to true; disabling leaves activated as it was.
            if (on) {
                SdkState.activated = true;
            }
            EventLogger logger1 = EventLogger.INSTANCE;
            if (!CrashGuard.isCrashing(EventLogger.class)) {
                try {
                    EventRecord record = EventLogger.updated;
                    record.value = on;
                    record.timestamp = System.currentTimeMillis();
                    if (EventLogger.loaded.get()) {
                        logger1.save(record);
                    } else {
                        logger1.load();
                    }
                } catch (Throwable e) {
                    CrashGuard.handle(EventLogger.class, e);
                }
            }
            if (on) {
                // Tracking starts only when enabling; disabling does not stop it here.
                ActivityTracker.trackActivity(
                        (Application) SdkState.getApplication(),
                        SdkState.getApplicationId());
            }
            EventLogger logger2 = EventLogger.INSTANCE;
            if (!CrashGuard.isCrashing(EventLogger.class)) {
                try {
                    EventRecord record = EventLogger.heartbeat;
                    record.value = on;
                    record.timestamp = System.currentTimeMillis();
                    if (EventLogger.loaded.get()) {
                        logger2.save(record);
                    } else {
                        logger2.load();
                    }
                } catch (Throwable e) {
                    CrashGuard.handle(EventLogger.class, e);
                }
            }
        }
    }
}
