package app.offline;

import app.driver.online.OnlineStatusController;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * The step of going offline that follows the release request (kind 14): the release reply (an
 * empty string when there was none) goes to the capability sync the caller gave, whose Maybe the
 * chain waits for before the offline request is sent.
 */
public final class OfflineStep implements Function<Object, MaybeSource<?>> {
    public final int kind;
    public final OnlineStatusController controller;
    public final java.util.function.Function capabilitySync;

    public OfflineStep(int kind, OnlineStatusController controller, java.util.function.Function capabilitySync) {
        this.kind = kind;
        this.controller = controller;
        this.capabilitySync = capabilitySync;
    }

    @Override
    public MaybeSource<?> apply(Object release) {
        return (MaybeSource<?>) capabilitySync.apply(release);
    }
}
